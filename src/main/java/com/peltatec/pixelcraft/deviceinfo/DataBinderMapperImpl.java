/*
 * Maps layout resource ids and layout root tags to binding objects for the fourteen layouts listed
 * below. A caller passes a layout id to getDataBinder. layoutIdMap turns that id into a local
 * number from 1 to 14. The switch then checks that the root view carries the matching tag and
 * builds the matching binding class on that view. getLayoutId goes the other way, from tag to
 * layout id, through LayoutTags, and convertBrIdToString turns numeric variable ids into names
 * through VariableNames.
 */
package com.peltatec.pixelcraft.deviceinfo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltatec.pixelcraft.deviceinfo.databinding.AppCleanBinding;
import com.peltatec.pixelcraft.deviceinfo.databinding.AppDetailBinding;
import com.peltatec.pixelcraft.deviceinfo.databinding.AppDetailInfoBinding;
import com.peltatec.pixelcraft.deviceinfo.databinding.AppDetailItemBinding;
import com.peltatec.pixelcraft.deviceinfo.databinding.AppListItemBinding;
import com.peltatec.pixelcraft.deviceinfo.databinding.ApkDetailCardBinding;
import com.peltatec.pixelcraft.deviceinfo.databinding.ApkInfoDetailBinding;
import com.peltatec.pixelcraft.deviceinfo.databinding.DetailListItemBinding;
import com.peltatec.pixelcraft.deviceinfo.databinding.FragmentAppDetailCertificateBinding;
import com.peltatec.pixelcraft.deviceinfo.databinding.ItemDetailBinding;
import com.peltatec.pixelcraft.deviceinfo.databinding.PermissionItemBinding;
import com.peltatec.pixelcraft.deviceinfo.databinding.ReceiveItemBinding;
import com.peltatec.pixelcraft.deviceinfo.databinding.StatisticsBinding;
import com.peltatec.pixelcraft.deviceinfo.databinding.TextDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITY_JUNKCLEAN = 1;

  private static final int LAYOUT_FRAGMENTAPPDETAILCERTIFICATE = 2;

  private static final int LAYOUT_FRAGMENTAPPDETAILGENERAL = 3;

  private static final int LAYOUT_FRAGMENTAPPDETAILRESOURCE = 4;

  private static final int LAYOUT_FRAGMENTLOCALSTATISTICS = 5;

  private static final int LAYOUT_FRAGMENTPERMISSIONDETAILGENERAL = 6;

  private static final int LAYOUT_LISTITEMACTIVITYDETAIL = 7;

  private static final int LAYOUT_LISTITEMAPPLICATION = 8;

  private static final int LAYOUT_LISTITEMFEATUREDETAIL = 9;

  private static final int LAYOUT_LISTITEMPROVIDERDETAIL = 10;

  private static final int LAYOUT_LISTITEMRECEIVERDETAIL = 11;

  private static final int LAYOUT_LISTITEMSERVICEDETAIL = 12;

  private static final int LAYOUT_LISTITEMSIMPLESTRING = 13;

  private static final int LAYOUT_LISTITEMUSEDPERMISSIONDETAIL = 14;

  /**
   * Keyed by R.layout id, valued by the local constants above; the capacity of 14 matches the
   * fourteen entries put in the static block.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(14);

  static {
    // A layout added here also needs a case in getDataBinder and a tag in LayoutTags; without a
    // case, its local number matches no branch and getDataBinder falls through to return null.
    layoutIdMap.put(R.layout.activity_junkclean, LAYOUT_ACTIVITY_JUNKCLEAN);
    layoutIdMap.put(R.layout.fragment_app_detail_certificate, LAYOUT_FRAGMENTAPPDETAILCERTIFICATE);
    layoutIdMap.put(R.layout.fragment_app_detail_general, LAYOUT_FRAGMENTAPPDETAILGENERAL);
    layoutIdMap.put(R.layout.fragment_app_detail_resource, LAYOUT_FRAGMENTAPPDETAILRESOURCE);
    layoutIdMap.put(R.layout.fragment_local_statistics, LAYOUT_FRAGMENTLOCALSTATISTICS);
    layoutIdMap.put(R.layout.fragment_permission_detail_general, LAYOUT_FRAGMENTPERMISSIONDETAILGENERAL);
    layoutIdMap.put(R.layout.list_item_activity_detail, LAYOUT_LISTITEMACTIVITYDETAIL);
    layoutIdMap.put(R.layout.list_item_application, LAYOUT_LISTITEMAPPLICATION);
    layoutIdMap.put(R.layout.list_item_feature_detail, LAYOUT_LISTITEMFEATUREDETAIL);
    layoutIdMap.put(R.layout.list_item_provider_detail, LAYOUT_LISTITEMPROVIDERDETAIL);
    layoutIdMap.put(R.layout.list_item_receiver_detail, LAYOUT_LISTITEMRECEIVERDETAIL);
    layoutIdMap.put(R.layout.list_item_service_detail, LAYOUT_LISTITEMSERVICEDETAIL);
    layoutIdMap.put(R.layout.list_item_simple_string, LAYOUT_LISTITEMSIMPLESTRING);
    layoutIdMap.put(R.layout.list_item_used_permission_detail, LAYOUT_LISTITEMUSEDPERMISSIONDETAIL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for its single entry, the base adapters mapper from the data binding library, which is
    // created anew on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Example: a view inflated from list_item_application gives R.layout.list_item_application,
   * which maps to 8. If its tag is "layout/list_item_application_0", an AppListItemBinding is
   * built on it. Any other non-null tag throws IllegalArgumentException, and a null tag throws
   * RuntimeException before the switch is reached.
   */
  @SuppressWarnings("unchecked")
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Layout ids not in the map come back as 0 and skip straight to the null return.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of other layouts may have no tag at all.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its own layout. Binding class names do not
      // follow the layout names, e.g. fragment_app_detail_general builds AppDetailBinding and
      // list_item_simple_string builds TextDataBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY_JUNKCLEAN: {
          if("layout/activity_junkclean_0".equals(tag)) {
            return new AppCleanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_junkclean is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPDETAILCERTIFICATE: {
          if("layout/fragment_app_detail_certificate_0".equals(tag)) {
            return new FragmentAppDetailCertificateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_detail_certificate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPDETAILGENERAL: {
          if("layout/fragment_app_detail_general_0".equals(tag)) {
            return new AppDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_detail_general is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPDETAILRESOURCE: {
          if("layout/fragment_app_detail_resource_0".equals(tag)) {
            return new ApkInfoDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_detail_resource is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCALSTATISTICS: {
          if("layout/fragment_local_statistics_0".equals(tag)) {
            return new StatisticsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSIONDETAILGENERAL: {
          if("layout/fragment_permission_detail_general_0".equals(tag)) {
            return new AppDetailInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission_detail_general is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMACTIVITYDETAIL: {
          if("layout/list_item_activity_detail_0".equals(tag)) {
            return new AppDetailItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMAPPLICATION: {
          if("layout/list_item_application_0".equals(tag)) {
            return new AppListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_application is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFEATUREDETAIL: {
          if("layout/list_item_feature_detail_0".equals(tag)) {
            return new DetailListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_feature_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPROVIDERDETAIL: {
          if("layout/list_item_provider_detail_0".equals(tag)) {
            return new ApkDetailCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_provider_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMRECEIVERDETAIL: {
          if("layout/list_item_receiver_detail_0".equals(tag)) {
            return new ReceiveItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_receiver_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSERVICEDETAIL: {
          if("layout/list_item_service_detail_0".equals(tag)) {
            return new ItemDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_service_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSIMPLESTRING: {
          if("layout/list_item_simple_string_0".equals(tag)) {
            return new TextDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_simple_string is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMUSEDPERMISSIONDETAIL: {
          if("layout/list_item_used_permission_detail_0".equals(tag)) {
            return new PermissionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_used_permission_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from layoutIdMap, since each of the fourteen cases
    // either returns or throws.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array gives null. For a known layout, the first view must
   * carry a tag or RuntimeException is thrown. After that check it returns null for every layout.
   */
  @SuppressWarnings("unchecked")
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
        return null;
      }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check: "layout/list_item_application_0" yields
   * R.layout.list_item_application, while a null or unknown tag yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTags.layoutTags.get(tag);
    // The null check guards the unboxing, which would throw NullPointerException for an unknown
    // tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Ids 0 to 5 map to the names in VariableNames; SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = VariableNames.variableNames.get(localId);
    return tmpVal;
  }

  /**
   * Kept in its own nested class, so the array is filled only when the class is first touched, on
   * the first convertBrIdToString call.
   */
  private static class VariableNames {
    static final SparseArray<String> variableNames = new SparseArray<String>(6);

    static {
			variableNames.put(0, "_all");
			variableNames.put(1, "bean");
			variableNames.put(2, "data");
			variableNames.put(3, "granted");
			variableNames.put(4, "notGranted");
			variableNames.put(5, "value");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder compares against, and values are the matching
   * R.layout ids; this table and the switch must stay in step. Like VariableNames, it is built
   * only on first use.
   */
  private static class LayoutTags {
    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(14);

    static {
      layoutTags.put("layout/activity_junkclean_0", R.layout.activity_junkclean);
      layoutTags.put("layout/fragment_app_detail_certificate_0", R.layout.fragment_app_detail_certificate);
      layoutTags.put("layout/fragment_app_detail_general_0", R.layout.fragment_app_detail_general);
      layoutTags.put("layout/fragment_app_detail_resource_0", R.layout.fragment_app_detail_resource);
      layoutTags.put("layout/fragment_local_statistics_0", R.layout.fragment_local_statistics);
      layoutTags.put("layout/fragment_permission_detail_general_0", R.layout.fragment_permission_detail_general);
      layoutTags.put("layout/list_item_activity_detail_0", R.layout.list_item_activity_detail);
      layoutTags.put("layout/list_item_application_0", R.layout.list_item_application);
      layoutTags.put("layout/list_item_feature_detail_0", R.layout.list_item_feature_detail);
      layoutTags.put("layout/list_item_provider_detail_0", R.layout.list_item_provider_detail);
      layoutTags.put("layout/list_item_receiver_detail_0", R.layout.list_item_receiver_detail);
      layoutTags.put("layout/list_item_service_detail_0", R.layout.list_item_service_detail);
      layoutTags.put("layout/list_item_simple_string_0", R.layout.list_item_simple_string);
      layoutTags.put("layout/list_item_used_permission_detail_0", R.layout.list_item_used_permission_detail);
    }
  }
}
