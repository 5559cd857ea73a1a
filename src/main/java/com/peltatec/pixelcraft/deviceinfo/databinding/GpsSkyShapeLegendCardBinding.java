/*
 * Wraps the legend card layout in one object that holds a typed, non-null reference to each named
 * view in it, so callers never search for those views themselves. Data flows one way: either
 * inflate overload creates the view tree from R.layout.gps_sky_shape_legend_card, and bind then
 * searches that tree for each required id and passes the results to the private constructor. bind
 * can also be called directly on a tree that was built elsewhere. If any required id is absent, no
 * object is built and a NullPointerException naming the resource is thrown. The references never
 * change after construction, so each binding stays tied to the one tree it was made from.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltatec.pixelcraft.deviceinfo.R;

/**
 * Holds one final reference per required view plus the root, and implements ViewBinding so generic
 * code can get the root through getRoot. Instances can only be built through inflate or bind,
 * because the constructor is private and takes every view already found.
 */
public final class GpsSkyShapeLegendCardBinding implements ViewBinding {
  /**
   * The tree's top view, typed as LinearLayoutCompat because bind casts its argument to that type.
   * It is private and exposed only through getRoot, unlike the child views, which are public
   * fields.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The thirteen legend_flag_* ImageViews, from here through legendFlagWaas, are matched to the
   * ids whose names differ only in case style. For example, legendFlagSnas5 holds the view with id
   * legend_flag_snas_5. Each field is final and set once by the constructor.
   */
  @NonNull
  public final ImageView legendFlagChina;

  @NonNull
  public final ImageView legendFlagEgnos;

  @NonNull
  public final ImageView legendFlagGagan;

  @NonNull
  public final ImageView legendFlagGalileo;

  @NonNull
  public final ImageView legendFlagIrnss;

  @NonNull
  public final ImageView legendFlagJapan;

  @NonNull
  public final ImageView legendFlagMsas;

  @NonNull
  public final ImageView legendFlagRussia;

  @NonNull
  public final ImageView legendFlagSaccsa;

  @NonNull
  public final ImageView legendFlagSdcm;

  @NonNull
  public final ImageView legendFlagSnas5;

  @NonNull
  public final ImageView legendFlagUsa;

  @NonNull
  public final ImageView legendFlagWaas;

  /**
   * TextViews from here through skyJapanText come from the matching sky_*_text ids, except that
   * skyInViewText belongs with the in-view labels and not with the flag rows. Their content is set
   * by the layout or by callers, because this class never reads or writes any text.
   */
  @NonNull
  public final TextView skyAstra5bText;

  @NonNull
  public final TextView skyBeidouText;

  @NonNull
  public final TextView skyEgnosText;

  @NonNull
  public final TextView skyGaganText;

  @NonNull
  public final TextView skyGalileoText;

  @NonNull
  public final TextView skyGlonassText;

  @NonNull
  public final TextView skyInViewText;

  @NonNull
  public final TextView skyIrnssText;

  @NonNull
  public final TextView skyJapanText;

  /**
   * ImageViews for legend symbols named by shape, from here through skyLegendPentagon. The
   * diamonds run from 1 to 7 and share one naming pattern, so adding an eighth requires both a
   * field and a matching lookup in bind.
   */
  @NonNull
  public final ImageView skyLegendCircle;

  @NonNull
  public final ImageView skyLegendDiamond1;

  @NonNull
  public final ImageView skyLegendDiamond2;

  @NonNull
  public final ImageView skyLegendDiamond3;

  @NonNull
  public final ImageView skyLegendDiamond4;

  @NonNull
  public final ImageView skyLegendDiamond5;

  @NonNull
  public final ImageView skyLegendDiamond6;

  @NonNull
  public final ImageView skyLegendDiamond7;

  @NonNull
  public final ImageView skyLegendHexagon1;

  @NonNull
  public final ImageView skyLegendInView;

  @NonNull
  public final ImageView skyLegendNotInView;

  @NonNull
  public final ImageView skyLegendOval;

  @NonNull
  public final ImageView skyLegendPentagon;

  /**
   * There are 29 plain View references named skyLegendShapeLine with a number and a letter. They
   * are typed as View, not a subclass, so callers can only use View methods on them without
   * casting. Numbers 11, 12 and 13 have only an "a" view, while every other number from 1 to 16
   * has both "a" and "b". The fields are sorted by text, not by number, so 10a through 16b come
   * before 1a.
   */
  @NonNull
  public final View skyLegendShapeLine10a;

  @NonNull
  public final View skyLegendShapeLine10b;

  @NonNull
  public final View skyLegendShapeLine11a;

  @NonNull
  public final View skyLegendShapeLine12a;

  @NonNull
  public final View skyLegendShapeLine13a;

  @NonNull
  public final View skyLegendShapeLine14a;

  @NonNull
  public final View skyLegendShapeLine14b;

  @NonNull
  public final View skyLegendShapeLine15a;

  @NonNull
  public final View skyLegendShapeLine15b;

  @NonNull
  public final View skyLegendShapeLine16a;

  @NonNull
  public final View skyLegendShapeLine16b;

  @NonNull
  public final View skyLegendShapeLine1a;

  @NonNull
  public final View skyLegendShapeLine1b;

  @NonNull
  public final View skyLegendShapeLine2a;

  @NonNull
  public final View skyLegendShapeLine2b;

  @NonNull
  public final View skyLegendShapeLine3a;

  @NonNull
  public final View skyLegendShapeLine3b;

  @NonNull
  public final View skyLegendShapeLine4a;

  @NonNull
  public final View skyLegendShapeLine4b;

  @NonNull
  public final View skyLegendShapeLine5a;

  @NonNull
  public final View skyLegendShapeLine5b;

  @NonNull
  public final View skyLegendShapeLine6a;

  @NonNull
  public final View skyLegendShapeLine6b;

  @NonNull
  public final View skyLegendShapeLine7a;

  @NonNull
  public final View skyLegendShapeLine7b;

  @NonNull
  public final View skyLegendShapeLine8a;

  @NonNull
  public final View skyLegendShapeLine8b;

  @NonNull
  public final View skyLegendShapeLine9a;

  @NonNull
  public final View skyLegendShapeLine9b;

  /**
   * The fields after the shape-line block keep the same text sorting, which is why skyLegendSquare
   * sits between the line views and skyLegendTitle instead of beside the other shape images.
   */
  @NonNull
  public final ImageView skyLegendSquare;

  @NonNull
  public final TextView skyLegendTitle;

  @NonNull
  public final ImageView skyLegendTriangle;

  @NonNull
  public final ImageView skyLegendUsedInFix;

  @NonNull
  public final TextView skyMsasText;

  @NonNull
  public final TextView skyNavstar;

  @NonNull
  public final TextView skyNotInViewText;

  @NonNull
  public final TextView skySaccsaText;

  @NonNull
  public final TextView skySdcmText;

  @NonNull
  public final TextView skyShapeGnssTitle;

  @NonNull
  public final TextView skyShapeInViewTitle;

  /**
   * The CardView is a descendant of the LinearLayoutCompat root and is not the root itself.
   * Callers that want to change the card's own appearance must use this field rather than getRoot.
   */
  @NonNull
  public final CardView skyShapeLegendCard;

  /**
   * Three TableLayout containers, for the gnss, in-view and sbas groups, are held here so that
   * callers can add or hide whole rows. The rows themselves have no fields in this class.
   */
  @NonNull
  public final TableLayout skyShapeLegendGnss;

  @NonNull
  public final TableLayout skyShapeLegendInView;

  @NonNull
  public final TableLayout skyShapeLegendSbas;

  @NonNull
  public final TextView skyShapeSbasTitle;

  @NonNull
  public final TextView skyUsedInFixText;

  @NonNull
  public final TextView skyWaasText;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view. The
   * parameter list must stay in the same order as the argument list at the bind return, because
   * many parameters share a type and a swapped pair would still compile.
   */
  private GpsSkyShapeLegendCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView legendFlagChina, @NonNull ImageView legendFlagEgnos,
      @NonNull ImageView legendFlagGagan, @NonNull ImageView legendFlagGalileo,
      @NonNull ImageView legendFlagIrnss, @NonNull ImageView legendFlagJapan,
      @NonNull ImageView legendFlagMsas, @NonNull ImageView legendFlagRussia,
      @NonNull ImageView legendFlagSaccsa, @NonNull ImageView legendFlagSdcm,
      @NonNull ImageView legendFlagSnas5, @NonNull ImageView legendFlagUsa,
      @NonNull ImageView legendFlagWaas, @NonNull TextView skyAstra5bText,
      @NonNull TextView skyBeidouText, @NonNull TextView skyEgnosText,
      @NonNull TextView skyGaganText, @NonNull TextView skyGalileoText,
      @NonNull TextView skyGlonassText, @NonNull TextView skyInViewText,
      @NonNull TextView skyIrnssText, @NonNull TextView skyJapanText,
      @NonNull ImageView skyLegendCircle, @NonNull ImageView skyLegendDiamond1,
      @NonNull ImageView skyLegendDiamond2, @NonNull ImageView skyLegendDiamond3,
      @NonNull ImageView skyLegendDiamond4, @NonNull ImageView skyLegendDiamond5,
      @NonNull ImageView skyLegendDiamond6, @NonNull ImageView skyLegendDiamond7,
      @NonNull ImageView skyLegendHexagon1, @NonNull ImageView skyLegendInView,
      @NonNull ImageView skyLegendNotInView, @NonNull ImageView skyLegendOval,
      @NonNull ImageView skyLegendPentagon, @NonNull View skyLegendShapeLine10a,
      @NonNull View skyLegendShapeLine10b, @NonNull View skyLegendShapeLine11a,
      @NonNull View skyLegendShapeLine12a, @NonNull View skyLegendShapeLine13a,
      @NonNull View skyLegendShapeLine14a, @NonNull View skyLegendShapeLine14b,
      @NonNull View skyLegendShapeLine15a, @NonNull View skyLegendShapeLine15b,
      @NonNull View skyLegendShapeLine16a, @NonNull View skyLegendShapeLine16b,
      @NonNull View skyLegendShapeLine1a, @NonNull View skyLegendShapeLine1b,
      @NonNull View skyLegendShapeLine2a, @NonNull View skyLegendShapeLine2b,
      @NonNull View skyLegendShapeLine3a, @NonNull View skyLegendShapeLine3b,
      @NonNull View skyLegendShapeLine4a, @NonNull View skyLegendShapeLine4b,
      @NonNull View skyLegendShapeLine5a, @NonNull View skyLegendShapeLine5b,
      @NonNull View skyLegendShapeLine6a, @NonNull View skyLegendShapeLine6b,
      @NonNull View skyLegendShapeLine7a, @NonNull View skyLegendShapeLine7b,
      @NonNull View skyLegendShapeLine8a, @NonNull View skyLegendShapeLine8b,
      @NonNull View skyLegendShapeLine9a, @NonNull View skyLegendShapeLine9b,
      @NonNull ImageView skyLegendSquare, @NonNull TextView skyLegendTitle,
      @NonNull ImageView skyLegendTriangle, @NonNull ImageView skyLegendUsedInFix,
      @NonNull TextView skyMsasText, @NonNull TextView skyNavstar,
      @NonNull TextView skyNotInViewText, @NonNull TextView skySaccsaText,
      @NonNull TextView skySdcmText, @NonNull TextView skyShapeGnssTitle,
      @NonNull TextView skyShapeInViewTitle, @NonNull CardView skyShapeLegendCard,
      @NonNull TableLayout skyShapeLegendGnss, @NonNull TableLayout skyShapeLegendInView,
      @NonNull TableLayout skyShapeLegendSbas, @NonNull TextView skyShapeSbasTitle,
      @NonNull TextView skyUsedInFixText, @NonNull TextView skyWaasText) {
    // The constructor only copies arguments into fields. It does no checks, so the non-null rule
    // depends entirely on bind having checked each view first.
    this.rootView = rootView;
    this.legendFlagChina = legendFlagChina;
    this.legendFlagEgnos = legendFlagEgnos;
    this.legendFlagGagan = legendFlagGagan;
    this.legendFlagGalileo = legendFlagGalileo;
    this.legendFlagIrnss = legendFlagIrnss;
    this.legendFlagJapan = legendFlagJapan;
    this.legendFlagMsas = legendFlagMsas;
    this.legendFlagRussia = legendFlagRussia;
    this.legendFlagSaccsa = legendFlagSaccsa;
    this.legendFlagSdcm = legendFlagSdcm;
    this.legendFlagSnas5 = legendFlagSnas5;
    this.legendFlagUsa = legendFlagUsa;
    this.legendFlagWaas = legendFlagWaas;
    this.skyAstra5bText = skyAstra5bText;
    this.skyBeidouText = skyBeidouText;
    this.skyEgnosText = skyEgnosText;
    this.skyGaganText = skyGaganText;
    this.skyGalileoText = skyGalileoText;
    this.skyGlonassText = skyGlonassText;
    this.skyInViewText = skyInViewText;
    this.skyIrnssText = skyIrnssText;
    this.skyJapanText = skyJapanText;
    this.skyLegendCircle = skyLegendCircle;
    this.skyLegendDiamond1 = skyLegendDiamond1;
    this.skyLegendDiamond2 = skyLegendDiamond2;
    this.skyLegendDiamond3 = skyLegendDiamond3;
    this.skyLegendDiamond4 = skyLegendDiamond4;
    this.skyLegendDiamond5 = skyLegendDiamond5;
    this.skyLegendDiamond6 = skyLegendDiamond6;
    this.skyLegendDiamond7 = skyLegendDiamond7;
    this.skyLegendHexagon1 = skyLegendHexagon1;
    this.skyLegendInView = skyLegendInView;
    this.skyLegendNotInView = skyLegendNotInView;
    this.skyLegendOval = skyLegendOval;
    this.skyLegendPentagon = skyLegendPentagon;
    this.skyLegendShapeLine10a = skyLegendShapeLine10a;
    this.skyLegendShapeLine10b = skyLegendShapeLine10b;
    this.skyLegendShapeLine11a = skyLegendShapeLine11a;
    this.skyLegendShapeLine12a = skyLegendShapeLine12a;
    this.skyLegendShapeLine13a = skyLegendShapeLine13a;
    this.skyLegendShapeLine14a = skyLegendShapeLine14a;
    this.skyLegendShapeLine14b = skyLegendShapeLine14b;
    this.skyLegendShapeLine15a = skyLegendShapeLine15a;
    this.skyLegendShapeLine15b = skyLegendShapeLine15b;
    this.skyLegendShapeLine16a = skyLegendShapeLine16a;
    this.skyLegendShapeLine16b = skyLegendShapeLine16b;
    this.skyLegendShapeLine1a = skyLegendShapeLine1a;
    this.skyLegendShapeLine1b = skyLegendShapeLine1b;
    this.skyLegendShapeLine2a = skyLegendShapeLine2a;
    this.skyLegendShapeLine2b = skyLegendShapeLine2b;
    this.skyLegendShapeLine3a = skyLegendShapeLine3a;
    this.skyLegendShapeLine3b = skyLegendShapeLine3b;
    this.skyLegendShapeLine4a = skyLegendShapeLine4a;
    this.skyLegendShapeLine4b = skyLegendShapeLine4b;
    this.skyLegendShapeLine5a = skyLegendShapeLine5a;
    this.skyLegendShapeLine5b = skyLegendShapeLine5b;
    this.skyLegendShapeLine6a = skyLegendShapeLine6a;
    this.skyLegendShapeLine6b = skyLegendShapeLine6b;
    this.skyLegendShapeLine7a = skyLegendShapeLine7a;
    this.skyLegendShapeLine7b = skyLegendShapeLine7b;
    this.skyLegendShapeLine8a = skyLegendShapeLine8a;
    this.skyLegendShapeLine8b = skyLegendShapeLine8b;
    this.skyLegendShapeLine9a = skyLegendShapeLine9a;
    this.skyLegendShapeLine9b = skyLegendShapeLine9b;
    this.skyLegendSquare = skyLegendSquare;
    this.skyLegendTitle = skyLegendTitle;
    this.skyLegendTriangle = skyLegendTriangle;
    this.skyLegendUsedInFix = skyLegendUsedInFix;
    this.skyMsasText = skyMsasText;
    this.skyNavstar = skyNavstar;
    this.skyNotInViewText = skyNotInViewText;
    this.skySaccsaText = skySaccsaText;
    this.skySdcmText = skySdcmText;
    this.skyShapeGnssTitle = skyShapeGnssTitle;
    this.skyShapeInViewTitle = skyShapeInViewTitle;
    this.skyShapeLegendCard = skyShapeLegendCard;
    this.skyShapeLegendGnss = skyShapeLegendGnss;
    this.skyShapeLegendInView = skyShapeLegendInView;
    this.skyShapeLegendSbas = skyShapeLegendSbas;
    this.skyShapeSbasTitle = skyShapeSbasTitle;
    this.skyUsedInFixText = skyUsedInFixText;
    this.skyWaasText = skyWaasText;
  }

  /**
   * Returns the same root that bind received, narrowed to LinearLayoutCompat. This narrowing is
   * allowed because ViewBinding declares the return type as View.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * A convenience overload that builds a detached tree with no parent. Because no parent is given,
   * LayoutInflater cannot create layout params for the root from a parent, so the root's layout_*
   * attributes take effect only once it is added to a container.
   */
  @NonNull
  public static GpsSkyShapeLegendCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true,
   * parent.addView is called on it, so a null parent then causes a NullPointerException before
   * bind runs.
   */
  @NonNull
  public static GpsSkyShapeLegendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, even when the caller asks to attach. This way the
    // inflater uses parent only to build the root's layout params, and the adding is done
    // explicitly below.
    View root = inflater.inflate(R.layout.gps_sky_shape_legend_card, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing id, the new root has
    // already been added to parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    // The value returned by inflate is the root itself, not the parent, so bind receives the
    // LinearLayoutCompat it expects even when a parent was passed.
    return bind(root);
  }

  /**
   * Requires rootView to be the top of a tree built from this layout, or an equivalent one. Each
   * required id must be found among its descendants, and rootView itself must be a
   * LinearLayoutCompat. The lookups do not match rootView itself, only views beneath it. On
   * success the new binding holds every found view; on failure nothing is returned.
   */
  @NonNull
  public static GpsSkyShapeLegendCardBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one ends the search with its id.
    int id;
    // A labeled block used as a structured goto. Each failed lookup leaves it with break, skipping
    // the return and falling through to the error path below. The only way to reach the code after
    // the block is therefore a failed lookup.
    missingId: {
      // id is assigned before each lookup, so when the block is left, id still holds the exact
      // resource that could not be found. The error message depends on that.
      id = R.id.legend_flag_china;
      // findChildViewById returns a value typed for the assignment, so no explicit cast is
      // written. A view that exists under this id but has a different class would fail at this
      // assignment, not at the null check.
      ImageView legendFlagChina = ViewBindings.findChildViewById(rootView, id);
      // A null result here means the id has no descendant under rootView. The first such id stops
      // all further lookups, so later views are never searched for.
      if (legendFlagChina == null) {
        break missingId;
      }

      id = R.id.legend_flag_egnos;
      ImageView legendFlagEgnos = ViewBindings.findChildViewById(rootView, id);
      if (legendFlagEgnos == null) {
        break missingId;
      }

      id = R.id.legend_flag_gagan;
      ImageView legendFlagGagan = ViewBindings.findChildViewById(rootView, id);
      if (legendFlagGagan == null) {
        break missingId;
      }

      id = R.id.legend_flag_galileo;
      ImageView legendFlagGalileo = ViewBindings.findChildViewById(rootView, id);
      if (legendFlagGalileo == null) {
        break missingId;
      }

      id = R.id.legend_flag_irnss;
      ImageView legendFlagIrnss = ViewBindings.findChildViewById(rootView, id);
      if (legendFlagIrnss == null) {
        break missingId;
      }

      id = R.id.legend_flag_japan;
      ImageView legendFlagJapan = ViewBindings.findChildViewById(rootView, id);
      if (legendFlagJapan == null) {
        break missingId;
      }

      id = R.id.legend_flag_msas;
      ImageView legendFlagMsas = ViewBindings.findChildViewById(rootView, id);
      if (legendFlagMsas == null) {
        break missingId;
      }

      id = R.id.legend_flag_russia;
      ImageView legendFlagRussia = ViewBindings.findChildViewById(rootView, id);
      if (legendFlagRussia == null) {
        break missingId;
      }

      id = R.id.legend_flag_saccsa;
      ImageView legendFlagSaccsa = ViewBindings.findChildViewById(rootView, id);
      if (legendFlagSaccsa == null) {
        break missingId;
      }

      id = R.id.legend_flag_sdcm;
      ImageView legendFlagSdcm = ViewBindings.findChildViewById(rootView, id);
      if (legendFlagSdcm == null) {
        break missingId;
      }

      // The id spells its number with an underscore, legend_flag_snas_5, while the field is
      // legendFlagSnas5. Renaming either one must keep this pair in step.
      id = R.id.legend_flag_snas_5;
      ImageView legendFlagSnas5 = ViewBindings.findChildViewById(rootView, id);
      if (legendFlagSnas5 == null) {
        break missingId;
      }

      id = R.id.legend_flag_usa;
      ImageView legendFlagUsa = ViewBindings.findChildViewById(rootView, id);
      if (legendFlagUsa == null) {
        break missingId;
      }

      id = R.id.legend_flag_waas;
      ImageView legendFlagWaas = ViewBindings.findChildViewById(rootView, id);
      if (legendFlagWaas == null) {
        break missingId;
      }

      id = R.id.sky_astra_5b_text;
      TextView skyAstra5bText = ViewBindings.findChildViewById(rootView, id);
      if (skyAstra5bText == null) {
        break missingId;
      }

      id = R.id.sky_beidou_text;
      TextView skyBeidouText = ViewBindings.findChildViewById(rootView, id);
      if (skyBeidouText == null) {
        break missingId;
      }

      id = R.id.sky_egnos_text;
      TextView skyEgnosText = ViewBindings.findChildViewById(rootView, id);
      if (skyEgnosText == null) {
        break missingId;
      }

      id = R.id.sky_gagan_text;
      TextView skyGaganText = ViewBindings.findChildViewById(rootView, id);
      if (skyGaganText == null) {
        break missingId;
      }

      id = R.id.sky_galileo_text;
      TextView skyGalileoText = ViewBindings.findChildViewById(rootView, id);
      if (skyGalileoText == null) {
        break missingId;
      }

      id = R.id.sky_glonass_text;
      TextView skyGlonassText = ViewBindings.findChildViewById(rootView, id);
      if (skyGlonassText == null) {
        break missingId;
      }

      id = R.id.sky_in_view_text;
      TextView skyInViewText = ViewBindings.findChildViewById(rootView, id);
      if (skyInViewText == null) {
        break missingId;
      }

      id = R.id.sky_irnss_text;
      TextView skyIrnssText = ViewBindings.findChildViewById(rootView, id);
      if (skyIrnssText == null) {
        break missingId;
      }

      id = R.id.sky_japan_text;
      TextView skyJapanText = ViewBindings.findChildViewById(rootView, id);
      if (skyJapanText == null) {
        break missingId;
      }

      // Lookups follow the field order, not the visual layout order. When several ids are missing,
      // only the first one in this sequence is reported. For example, if legend_flag_usa and
      // sky_legend_circle are both absent, the message names legend_flag_usa.
      id = R.id.sky_legend_circle;
      ImageView skyLegendCircle = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendCircle == null) {
        break missingId;
      }

      id = R.id.sky_legend_diamond1;
      ImageView skyLegendDiamond1 = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendDiamond1 == null) {
        break missingId;
      }

      id = R.id.sky_legend_diamond2;
      ImageView skyLegendDiamond2 = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendDiamond2 == null) {
        break missingId;
      }

      id = R.id.sky_legend_diamond3;
      ImageView skyLegendDiamond3 = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendDiamond3 == null) {
        break missingId;
      }

      id = R.id.sky_legend_diamond4;
      ImageView skyLegendDiamond4 = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendDiamond4 == null) {
        break missingId;
      }

      id = R.id.sky_legend_diamond5;
      ImageView skyLegendDiamond5 = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendDiamond5 == null) {
        break missingId;
      }

      id = R.id.sky_legend_diamond6;
      ImageView skyLegendDiamond6 = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendDiamond6 == null) {
        break missingId;
      }

      id = R.id.sky_legend_diamond7;
      ImageView skyLegendDiamond7 = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendDiamond7 == null) {
        break missingId;
      }

      id = R.id.sky_legend_hexagon1;
      ImageView skyLegendHexagon1 = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendHexagon1 == null) {
        break missingId;
      }

      id = R.id.sky_legend_in_view;
      ImageView skyLegendInView = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendInView == null) {
        break missingId;
      }

      id = R.id.sky_legend_not_in_view;
      ImageView skyLegendNotInView = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendNotInView == null) {
        break missingId;
      }

      id = R.id.sky_legend_oval;
      ImageView skyLegendOval = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendOval == null) {
        break missingId;
      }

      id = R.id.sky_legend_pentagon;
      ImageView skyLegendPentagon = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendPentagon == null) {
        break missingId;
      }

      // Line lookups use the same text order as the fields, so sky_legend_shape_line10a is checked
      // before sky_legend_shape_line1a. If both are missing, the exception names line10a, not
      // line1a.
      id = R.id.sky_legend_shape_line10a;
      View skyLegendShapeLine10a = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendShapeLine10a == null) {
        break missingId;
      }

      id = R.id.sky_legend_shape_line10b;
      View skyLegendShapeLine10b = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendShapeLine10b == null) {
        break missingId;
      }

      id = R.id.sky_legend_shape_line11a;
      View skyLegendShapeLine11a = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendShapeLine11a == null) {
        break missingId;
      }

      id = R.id.sky_legend_shape_line12a;
      View skyLegendShapeLine12a = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendShapeLine12a == null) {
        break missingId;
      }

      id = R.id.sky_legend_shape_line13a;
      View skyLegendShapeLine13a = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendShapeLine13a == null) {
        break missingId;
      }

      id = R.id.sky_legend_shape_line14a;
      View skyLegendShapeLine14a = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendShapeLine14a == null) {
        break missingId;
      }

      id = R.id.sky_legend_shape_line14b;
      View skyLegendShapeLine14b = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendShapeLine14b == null) {
        break missingId;
      }

      id = R.id.sky_legend_shape_line15a;
      View skyLegendShapeLine15a = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendShapeLine15a == null) {
        break missingId;
      }

      id = R.id.sky_legend_shape_line15b;
      View skyLegendShapeLine15b = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendShapeLine15b == null) {
        break missingId;
      }

      id = R.id.sky_legend_shape_line16a;
      View skyLegendShapeLine16a = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendShapeLine16a == null) {
        break missingId;
      }

      id = R.id.sky_legend_shape_line16b;
      View skyLegendShapeLine16b = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendShapeLine16b == null) {
        break missingId;
      }

      // Numbers 1 through 9 are checked only after all of 10 through 16. Adding a new line view
      // means placing its lookup wherever its name falls in this ordering, if the reported id
      // should keep following that rule.
      id = R.id.sky_legend_shape_line1a;
      View skyLegendShapeLine1a = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendShapeLine1a == null) {
        break missingId;
      }

      id = R.id.sky_legend_shape_line1b;
      View skyLegendShapeLine1b = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendShapeLine1b == null) {
        break missingId;
      }

      id = R.id.sky_legend_shape_line2a;
      View skyLegendShapeLine2a = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendShapeLine2a == null) {
        break missingId;
      }

      id = R.id.sky_legend_shape_line2b;
      View skyLegendShapeLine2b = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendShapeLine2b == null) {
        break missingId;
      }

      id = R.id.sky_legend_shape_line3a;
      View skyLegendShapeLine3a = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendShapeLine3a == null) {
        break missingId;
      }

      id = R.id.sky_legend_shape_line3b;
      View skyLegendShapeLine3b = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendShapeLine3b == null) {
        break missingId;
      }

      id = R.id.sky_legend_shape_line4a;
      View skyLegendShapeLine4a = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendShapeLine4a == null) {
        break missingId;
      }

      id = R.id.sky_legend_shape_line4b;
      View skyLegendShapeLine4b = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendShapeLine4b == null) {
        break missingId;
      }

      id = R.id.sky_legend_shape_line5a;
      View skyLegendShapeLine5a = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendShapeLine5a == null) {
        break missingId;
      }

      id = R.id.sky_legend_shape_line5b;
      View skyLegendShapeLine5b = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendShapeLine5b == null) {
        break missingId;
      }

      id = R.id.sky_legend_shape_line6a;
      View skyLegendShapeLine6a = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendShapeLine6a == null) {
        break missingId;
      }

      id = R.id.sky_legend_shape_line6b;
      View skyLegendShapeLine6b = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendShapeLine6b == null) {
        break missingId;
      }

      id = R.id.sky_legend_shape_line7a;
      View skyLegendShapeLine7a = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendShapeLine7a == null) {
        break missingId;
      }

      id = R.id.sky_legend_shape_line7b;
      View skyLegendShapeLine7b = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendShapeLine7b == null) {
        break missingId;
      }

      id = R.id.sky_legend_shape_line8a;
      View skyLegendShapeLine8a = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendShapeLine8a == null) {
        break missingId;
      }

      id = R.id.sky_legend_shape_line8b;
      View skyLegendShapeLine8b = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendShapeLine8b == null) {
        break missingId;
      }

      id = R.id.sky_legend_shape_line9a;
      View skyLegendShapeLine9a = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendShapeLine9a == null) {
        break missingId;
      }

      id = R.id.sky_legend_shape_line9b;
      View skyLegendShapeLine9b = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendShapeLine9b == null) {
        break missingId;
      }

      // Every remaining lookup follows the same pattern as above. Each assigns id, searches, and
      // breaks on null, so the failure report always names the last id written.
      id = R.id.sky_legend_square;
      ImageView skyLegendSquare = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendSquare == null) {
        break missingId;
      }

      id = R.id.sky_legend_title;
      TextView skyLegendTitle = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendTitle == null) {
        break missingId;
      }

      id = R.id.sky_legend_triangle;
      ImageView skyLegendTriangle = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendTriangle == null) {
        break missingId;
      }

      id = R.id.sky_legend_used_in_fix;
      ImageView skyLegendUsedInFix = ViewBindings.findChildViewById(rootView, id);
      if (skyLegendUsedInFix == null) {
        break missingId;
      }

      id = R.id.sky_msas_text;
      TextView skyMsasText = ViewBindings.findChildViewById(rootView, id);
      if (skyMsasText == null) {
        break missingId;
      }

      id = R.id.sky_navstar;
      TextView skyNavstar = ViewBindings.findChildViewById(rootView, id);
      if (skyNavstar == null) {
        break missingId;
      }

      id = R.id.sky_not_in_view_text;
      TextView skyNotInViewText = ViewBindings.findChildViewById(rootView, id);
      if (skyNotInViewText == null) {
        break missingId;
      }

      id = R.id.sky_saccsa_text;
      TextView skySaccsaText = ViewBindings.findChildViewById(rootView, id);
      if (skySaccsaText == null) {
        break missingId;
      }

      id = R.id.sky_sdcm_text;
      TextView skySdcmText = ViewBindings.findChildViewById(rootView, id);
      if (skySdcmText == null) {
        break missingId;
      }

      id = R.id.sky_shape_gnss_title;
      TextView skyShapeGnssTitle = ViewBindings.findChildViewById(rootView, id);
      if (skyShapeGnssTitle == null) {
        break missingId;
      }

      id = R.id.sky_shape_in_view_title;
      TextView skyShapeInViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (skyShapeInViewTitle == null) {
        break missingId;
      }

      // The card is found by searching under the root like every other child view. The root is
      // never the card here, since the root is cast to LinearLayoutCompat at the return.
      id = R.id.sky_shape_legend_card;
      CardView skyShapeLegendCard = ViewBindings.findChildViewById(rootView, id);
      if (skyShapeLegendCard == null) {
        break missingId;
      }

      // The three tables are checked in the text order of gnss, in_view, then sbas. A missing
      // table is reported even if the views meant to sit inside it were already found elsewhere in
      // the tree.
      id = R.id.sky_shape_legend_gnss;
      TableLayout skyShapeLegendGnss = ViewBindings.findChildViewById(rootView, id);
      if (skyShapeLegendGnss == null) {
        break missingId;
      }

      id = R.id.sky_shape_legend_in_view;
      TableLayout skyShapeLegendInView = ViewBindings.findChildViewById(rootView, id);
      if (skyShapeLegendInView == null) {
        break missingId;
      }

      id = R.id.sky_shape_legend_sbas;
      TableLayout skyShapeLegendSbas = ViewBindings.findChildViewById(rootView, id);
      if (skyShapeLegendSbas == null) {
        break missingId;
      }

      id = R.id.sky_shape_sbas_title;
      TextView skyShapeSbasTitle = ViewBindings.findChildViewById(rootView, id);
      if (skyShapeSbasTitle == null) {
        break missingId;
      }

      id = R.id.sky_used_in_fix_text;
      TextView skyUsedInFixText = ViewBindings.findChildViewById(rootView, id);
      if (skyUsedInFixText == null) {
        break missingId;
      }

      id = R.id.sky_waas_text;
      TextView skyWaasText = ViewBindings.findChildViewById(rootView, id);
      if (skyWaasText == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast runs last, so a root of the wrong type
      // throws ClassCastException only after all the searches are done, and the missing-view
      // message is never produced for that case.
      return new GpsSkyShapeLegendCardBinding((LinearLayoutCompat) rootView, legendFlagChina,
          legendFlagEgnos, legendFlagGagan, legendFlagGalileo, legendFlagIrnss, legendFlagJapan,
          legendFlagMsas, legendFlagRussia, legendFlagSaccsa, legendFlagSdcm, legendFlagSnas5,
          legendFlagUsa, legendFlagWaas, skyAstra5bText, skyBeidouText, skyEgnosText, skyGaganText,
          skyGalileoText, skyGlonassText, skyInViewText, skyIrnssText, skyJapanText, skyLegendCircle,
          skyLegendDiamond1, skyLegendDiamond2, skyLegendDiamond3, skyLegendDiamond4,
          skyLegendDiamond5, skyLegendDiamond6, skyLegendDiamond7, skyLegendHexagon1,
          skyLegendInView, skyLegendNotInView, skyLegendOval, skyLegendPentagon,
          skyLegendShapeLine10a, skyLegendShapeLine10b, skyLegendShapeLine11a,
          skyLegendShapeLine12a, skyLegendShapeLine13a, skyLegendShapeLine14a,
          skyLegendShapeLine14b, skyLegendShapeLine15a, skyLegendShapeLine15b,
          skyLegendShapeLine16a, skyLegendShapeLine16b, skyLegendShapeLine1a,
          skyLegendShapeLine1b, skyLegendShapeLine2a, skyLegendShapeLine2b, skyLegendShapeLine3a,
          skyLegendShapeLine3b, skyLegendShapeLine4a, skyLegendShapeLine4b, skyLegendShapeLine5a,
          skyLegendShapeLine5b, skyLegendShapeLine6a, skyLegendShapeLine6b, skyLegendShapeLine7a,
          skyLegendShapeLine7b, skyLegendShapeLine8a, skyLegendShapeLine8b, skyLegendShapeLine9a,
          skyLegendShapeLine9b, skyLegendSquare, skyLegendTitle, skyLegendTriangle,
          skyLegendUsedInFix, skyMsasText, skyNavstar, skyNotInViewText, skySaccsaText, skySdcmText,
          skyShapeGnssTitle, skyShapeInViewTitle, skyShapeLegendCard, skyShapeLegendGnss,
          skyShapeLegendInView, skyShapeLegendSbas, skyShapeSbasTitle, skyUsedInFixText, skyWaasText
          );
    }
    // getResourceName turns the numeric id left over from the failed lookup into its full resource
    // name, in package:type/entry form, so the message names the view, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps the @NonNull return
    // contract. Callers that load an unusual tree must catch it or make sure all required ids are
    // present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
