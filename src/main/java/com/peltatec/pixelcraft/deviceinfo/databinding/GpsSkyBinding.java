/*
 * Binds the GPS sky screen layout. bind locates the app bar, back button, sky view and toolbar by
 * ID. It also wraps two included sub-layouts in their own binding classes, so their inner views
 * are reached through cn0IndicatorCard and legendShape. Two card views may be absent and are then
 * stored as null; any other failed lookup aborts with a NullPointerException naming the ID. Both
 * inflate overloads route through bind, so freshly inflated and existing views get the same
 * checks.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pritalia.peltatec.devinfo.widget.GpsSkyView;
import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class GpsSkyBinding implements ViewBinding { @androidx.annotation.NonNull

  private final LinearLayout root; @androidx.annotation.NonNull

  public final AppBarLayout appBar; @androidx.annotation.NonNull

  public final MaterialButton back; @androidx.annotation.Nullable

  public final MaterialCardView gpsSkyCard; @androidx.annotation.Nullable

  public final MaterialCardView screenGrayscaleCard; @androidx.annotation.NonNull

  public final GpsSkyCn0Binding cn0IndicatorCard; @androidx.annotation.NonNull

  public final GpsSkyShapeLegendCardBinding legendShape; @androidx.annotation.NonNull

  public final GpsSkyView skyView; @androidx.annotation.NonNull

  public final MaterialToolbar toolbar;

  private GpsSkyBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull AppBarLayout appBar,
      @androidx.annotation.NonNull MaterialButton back,
      @androidx.annotation.Nullable MaterialCardView gpsSkyCard,
      @androidx.annotation.Nullable MaterialCardView screenGrayscaleCard,
      @androidx.annotation.NonNull GpsSkyCn0Binding cn0IndicatorCard,
      @androidx.annotation.NonNull GpsSkyShapeLegendCardBinding legendShape,
      @androidx.annotation.NonNull GpsSkyView skyView,
      @androidx.annotation.NonNull MaterialToolbar toolbar) {
    this.root = root;
    this.appBar = appBar;
    this.back = back;
    this.gpsSkyCard = gpsSkyCard;
    this.screenGrayscaleCard = screenGrayscaleCard;
    this.cn0IndicatorCard = cn0IndicatorCard;
    this.legendShape = legendShape;
    this.skyView = skyView;
    this.toolbar = toolbar;
  }

  @Override @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static GpsSkyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GpsSkyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. With attachToParent true, the parent gives layout parameters
    // and addView attaches, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_gpssky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static GpsSkyBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // A failed required lookup leaves id at that view's ID and jumps to the exception below.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back;
      MaterialButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // optional views, absent in some layout variants
      id = R.id.gps_sky_view;
      // No null check follows, so a layout without this card still binds and gpsSkyCard is null.
      // Callers must test it before use, and the same holds for screenGrayscaleCard.
      MaterialCardView gpsSkyCard = ViewBindings.findChildViewById(rootView, id);

      id = R.id.screen_grayscale_test;
      MaterialCardView screenGrayscaleCard = ViewBindings.findChildViewById(rootView, id);

      id = R.id.sky_cn0_indicator_card;
      // Fetched as a plain View because it is the root of an included layout. The field keeps the
      // GpsSkyCn0Binding built from it rather than the raw view.
      View cn0IndicatorCard = ViewBindings.findChildViewById(rootView, id);
      if (cn0IndicatorCard == null) {
        break missingId;
      }
      GpsSkyCn0Binding cn0IndicatorCardBinding = GpsSkyCn0Binding.bind(cn0IndicatorCard);

      id = R.id.sky_legend_shape;
      // Same pattern as the CN0 card: the included root must exist, and legendShape holds the
      // binding wrapped around it.
      View legendShape = ViewBindings.findChildViewById(rootView, id);
      if (legendShape == null) {
        break missingId;
      }
      GpsSkyShapeLegendCardBinding legendShapeBinding = GpsSkyShapeLegendCardBinding.bind(legendShape);

      id = R.id.sky_view;
      GpsSkyView skyView = ViewBindings.findChildViewById(rootView, id);
      if (skyView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so the layout's top view must be a
      // LinearLayout.
      return new GpsSkyBinding((LinearLayout) rootView, appBar, back, gpsSkyCard,
          screenGrayscaleCard, cn0IndicatorCardBinding, legendShapeBinding, skyView, toolbar);
    }
    // Reports the ID left by the last failed required lookup, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
