/*
 * Shows a label and value pair: a primary TextView and a selectable secondary TextView, both
 * created in code and styled from the SingleItem XML attributes, with an optional divider drawn
 * along the bottom edge. initialize builds both views, but adds them to the layout only when
 * attributes are given; it then sets orientation-dependent margins and weights and reads text,
 * colors, sizes and divider settings. onMeasure and onLayout replace LinearLayout's results.
 * Horizontally the children share the width by weight and are centered vertically; vertically they
 * are stacked with their margins. The public setters change the child views afterwards, and
 * setOnClickListener sends clicks to the secondary view.
 */
package com.pritalia.peltatec.devinfo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.pritalia.peltatec.devinfo.utils.DisplayUtils;
import com.pritalia.peltatec.devinfo.utils.ThemeHelper;
import com.peltatec.pixelcraft.deviceinfo.R;

public class DevSingleItem extends LinearLayout {
  private static final boolean DEBUG = false;
  private Context context;
  private TextView primaryView;
  private TextView secondaryView;
  /**
   * Holds the last id passed to setPrimaryText(int), and 0 until then; the String overload leaves
   * it unchanged.
   */
  private int primaryTextId;
  /**
   * Cleared in initialize when the dividerHeight attribute is missing or 0, which makes onDraw
   * skip the line.
   */
  private boolean showDivider = true;
  private Paint dividerPaint;

  public DevSingleItem(Context context) {
    super(context);
    initialize(context, null);
  }

  public DevSingleItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(context, attrs);
  }

  public DevSingleItem(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initialize(context, attrs);
  }

  private String extractFontName(final String path) {
    String[] pathSegments = path.split("/");
    String f1 = pathSegments[pathSegments.length - 1];
    return f1.replace(".ttf", "");
  }

  /**
   * Without attrs, both TextViews are created but never added, so an item built only from code has
   * no children and the setters change views that are not shown.
   */
  private void initialize(final Context context, final AttributeSet attrs) {
    this.context = context;
    this.primaryView = new TextView(this.context);
    this.secondaryView = new TextView(this.context);
    secondaryView.setTextIsSelectable(true);
    // A ViewGroup skips onDraw by default; this is needed for the divider to be painted.
    setWillNotDraw(false);
    dividerPaint = new Paint();
    dividerPaint.setColor(Color.BLACK);
    dividerPaint.setStyle(Paint.Style.STROKE);
    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs,
          R.styleable.SingleItem);
      // With a 6dp default at density 3, marginTop is 18 px; in vertical orientation the primary
      // bottom margin becomes 9 px.
      int marginImportance = (int) DisplayUtils.dpToPx(context, 6);
      int marginTop = a.getDimensionPixelSize(R.styleable.SingleItem_marginTop, marginImportance);
      boolean horizontal = getOrientation() == LinearLayout.HORIZONTAL;
      // Horizontally the width is 0 with weight 5, so width comes only from the weight split in
      // onMeasure. Vertically both sides wrap their content.
      LinearLayout.LayoutParams primaryLP = new LinearLayout.LayoutParams(
          horizontal ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
          horizontal ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
      primaryLP.topMargin = marginTop;
      primaryLP.bottomMargin = horizontal ? marginTop : marginTop / 2;
      primaryLP.weight = horizontal ? 5.0f : 0f;
      // The 5dp end padding keeps the label off the value; onLayout also adds it when it advances
      // x in a row.
      this.primaryView.setPadding(
          0,
          0,
          (int) DisplayUtils.dpToPx(context, 5),
          0);
      this.primaryView.setGravity(Gravity.CENTER_VERTICAL);
      addView(this.primaryView, primaryLP);
      LinearLayout.LayoutParams secondaryLP = new LinearLayout.LayoutParams(
          horizontal ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      secondaryLP.weight = horizontal ? 5.0f : 0f;
      int marginBottom = a.getDimensionPixelSize(R.styleable.SingleItem_marginBottom, marginImportance);
      // Mirrors the primary margins: the value's top margin is halved in vertical orientation, so
      // the gap between label and value is about one full margin (for example 9 + 9 px).
      secondaryLP.topMargin = horizontal ? marginBottom : marginBottom / 2;
      secondaryLP.bottomMargin = marginBottom;
      this.secondaryView.setGravity(Gravity.CENTER_VERTICAL);

      addView(this.secondaryView, secondaryLP);
      String primary_text = a.getString(R.styleable.SingleItem_primaryInfo);
      if (!TextUtils.isEmpty(primary_text)) {
        this.primaryView.setText(primary_text);
      }
      // Font family attributes are read but the fixed medium typeface is always applied
      a.getResourceId(R.styleable.SingleItem_primaryFontFamily, -1);
      this.primaryView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
      a.getResourceId(R.styleable.SingleItem_secondaryFontFamily, -1);
      this.secondaryView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
      int default_primary_color = ThemeHelper.instance.resolveColor(context, android.R.attr.textColorSecondary);
      int primary_color = a.getColor(R.styleable.SingleItem_primaryColor, default_primary_color);
      this.primaryView.setTextColor(primary_color);

      int default_3rd_color = ThemeHelper.instance.resolveColor(context, R.attr.cardPrimaryTextColor);
      int secondary_color = a.getColor(R.styleable.SingleItem_secondaryColor, default_3rd_color);
      this.secondaryView.setTextColor(secondary_color);

      // Both sizes come in pixels, either from getDimension or from this converted default.
      // COMPLEX_UNIT_PX stops TextView from scaling them again, and the secondary text uses the
      // same 15dp default as the primary.
      float default_1st_text_size = DisplayUtils.dpToPx(context, 15.0f);
      float primary_size = a.getDimension(R.styleable.SingleItem_primarySize, default_1st_text_size);
      this.primaryView.setTextSize(TypedValue.COMPLEX_UNIT_PX, primary_size);

      float secondary_size = a.getDimension(R.styleable.SingleItem_secondarySize, default_1st_text_size);
      this.secondaryView.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondary_size);

      float default_divider_height = DisplayUtils.dpToPx(context, 0.0f);
      float divider_line_height = a.getDimension(R.styleable.SingleItem_dividerHeight, default_divider_height);
      // A height of exactly 0 turns the divider off; any other value becomes the stroke width, and
      // the color attribute is read only in that case.
      if (Float.compare(divider_line_height, 0.0f) == 0) {
        this.showDivider = false;
      } else {
        dividerPaint.setStrokeWidth(divider_line_height);

        int def_line_color = ThemeHelper.instance.resolveColor(context, R.attr.dividerColor);
        int line_color = a.getColor(R.styleable.SingleItem_dividerLineColor, def_line_color);
        dividerPaint.setColor(line_color);
      }

      // Returns the TypedArray to the framework pool; nothing may read it after this call.
      a.recycle();
    }
  }

  private void setTypefaceFromResource(TextView textView, int fontResourceId) {
    if (fontResourceId == -1) {
      return;
    }
    Typeface typeface =  ResourcesCompat.getFont(context, fontResourceId);
    textView.setTypeface(typeface);
  }
  /**
   * Each view is null-checked before use, so calling this before construction has finished does
   * nothing instead of throwing.
   */
  public void setTextColors(final int primaryColor, final int secondaryColor) {
    if (this.primaryView != null)
      this.primaryView.setTextColor(primaryColor);
    if (this.secondaryView != null)
      this.secondaryView.setTextColor(secondaryColor);
  }

  public int getPrimaryTextId() {
    return primaryTextId;
  }

  /**
   * Returns an empty string, not null, when there is no secondary view.
   */
  public String getSecondaryText() {
    if (this.secondaryView != null)
      return this.secondaryView.getText().toString();
    return "";
  }

  @Override
  protected void onDraw(@NonNull Canvas canvas) {
    super.onDraw(canvas);
    if (!this.showDivider)
      return;
    // The line runs along y = getHeight(). A stroke is centered on its path, so only the upper
    // half of the stroke width falls inside the view's bounds.
    float x1 = 0;
    float y1 = getHeight();
    float x2 = getWidth();
    float y2 = getHeight();
    canvas.drawLine(x1, y1, x2, y2, dividerPaint);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // super.onLayout runs first, and the loops below then move every child again to this class's
    // own positions.
    super.onLayout(changed, l, t, r, b);
    int height = b - t;
    int paddingStart = getPaddingStart();
    int paddingTop = getPaddingTop();
    int paddingEnd = getPaddingEnd();
    int paddingBottom = getPaddingBottom();
    int count = getChildCount();
    if (getOrientation() == LinearLayout.HORIZONTAL) {
      for (int i = 0; i < count; i++) {
        View child = getChildAt(i);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        // Centers each child in the full height and ignores its margins and the top padding; for a
        // 120 px row and a 60 px child, the top is 30.
        int childTop = (height - child.getMeasuredHeight()) / 2;
        child.layout(
            paddingStart,
            childTop,
            paddingStart + child.getMeasuredWidth(),
            childTop + child.getMeasuredHeight());
        // The next x adds the child's own start and end padding on top of its measured width. With
        // no layout padding, a 500 px label with 15 px end padding places the value at x = 515.
        paddingStart += child.getPaddingStart();
        paddingStart += child.getPaddingEnd();
        paddingStart += child.getMeasuredWidth();
      }
    } else {
      for (int i = 0; i < count; i++) {
        View child = getChildAt(i);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        // Children are stacked from the top padding, with each top margin applied before the child
        // and each bottom margin after it. For margins 18 and 9 and a 50 px label, the value's top
        // margin is counted from y = 77.
        child.layout(
            paddingStart,
            paddingTop + lp.topMargin,
            paddingStart + child.getMeasuredWidth(),
            paddingTop + lp.topMargin + child.getMeasuredHeight());
        paddingTop = paddingTop + lp.topMargin + lp.bottomMargin + child.getMeasuredHeight();
      }
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // LinearLayout measures the children first; the heights read below come from that pass, before
    // any re-measure.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int count = getChildCount();
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    if (getOrientation() == LinearLayout.HORIZONTAL) {
      int totalWeight = 0;
      int maxHeight = 0;
      for (int i = 0; i < count; i++) {
        View child = getChildAt(i);
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        // The float weights are summed into an int by compound assignment. The usual pair of 5 + 5
        // gives 10, and each child gets 5/10 of the width.
        totalWeight += lp.weight;
        maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + getPaddingTop() + getPaddingBottom());
      }
      if (totalWeight > 0) {
        // For a 1000 px measured width and no horizontal padding, each weighted child is measured
        // at exactly 500 px, with the parent's height spec.
        int availableWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < count; i++) {
          View child = getChildAt(i);
          LayoutParams lp = (LayoutParams) child.getLayoutParams();
          if (lp.weight > 0) {
            float childWidthFactor = (lp.weight / (float) totalWeight);
            int childWidth = Math.round(availableWidth * childWidthFactor);
            int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
            child.measure(childWidthMeasureSpec, heightMeasureSpec);
          }
        }
      }
      if (heightMode == MeasureSpec.EXACTLY) {
        // An exact height is used as given; otherwise the row is as tall as its tallest child plus
        // that child's margins and the vertical padding.
        setMeasuredDimension(widthSize, heightSize);
      } else {
        setMeasuredDimension(widthSize, maxHeight);
      }
    } else {
      // An EXACTLY spec is relaxed to AT_MOST of the same size, so match_parent children are given
      // at most the available width instead of being forced to it.
      int finalWidthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize,
          widthMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : widthMode);
      int finalHeightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize,
          heightMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : heightMode);
      int resultHeight = getPaddingTop() + getPaddingBottom();
      // Children are only measured again, and their heights only summed, when the height is not
      // EXACTLY (for example wrap_content, or inside a ScrollView).
      if (heightMode != MeasureSpec.EXACTLY) {
        for (int i = 0; i < count; i++) {
          View child = getChildAt(i);
          LayoutParams lp = (LayoutParams) child.getLayoutParams();
          int childWidthMeasureSpec = ViewGroup.getChildMeasureSpec(finalWidthMeasureSpec,
              getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin,
              lp.width);
          int childHeightMeasureSpec = ViewGroup.getChildMeasureSpec(finalHeightMeasureSpec,
              lp.topMargin + lp.bottomMargin,
              lp.height);
          // Each child keeps the height from the first pass, and only its width is measured again
          // within the padding and side margins.
          child.measure(
              childWidthMeasureSpec,
              MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));
          resultHeight += lp.bottomMargin + lp.topMargin + child.getMeasuredHeight();
        }
      }
      // With an exact height the summed resultHeight is never computed, so it stays at just the
      // padding and is not used.
      if (heightMode == MeasureSpec.EXACTLY) {
        setMeasuredDimension(widthSize, heightSize);
      } else {
        setMeasuredDimension(widthSize, resultHeight);
      }
    }
  }

  @Override
  public void setOnClickListener(final OnClickListener listener) {
    if (this.secondaryView != null) {
      int background = ThemeHelper.instance.resolveResourceId(this.context, android.R.attr.selectableItemBackground);
      this.secondaryView.setBackgroundResource(background);
      this.secondaryView.setTextIsSelectable(false);
      this.secondaryView.setOnClickListener(listener);
    }
  }

  /**
   * Only this overload records the id, which getPrimaryTextId later returns.
   */
  public void setPrimaryText(final int text_resId) {
    if (this.primaryView != null) {
      this.primaryTextId = text_resId;
      this.primaryView.setText(text_resId);
    }
  }

  public void setPrimaryText(final String text) {
    if (this.primaryView != null) {
      this.primaryView.setText(text);
    }
  }

  public void setPrimaryTextColor(int colorResId) {
    if (this.primaryView != null) {
      this.primaryView.setTextColor(colorResId);
    }
  }

  public void setSecondaryText(final int text_resId) {
    if (this.secondaryView != null) {
      this.secondaryView.setText(text_resId);
    }
  }

  public void setSecondaryTextColor(int colorResId) {
    if (this.secondaryView != null) {
      this.secondaryView.setTextColor(colorResId);
    }
  }

  public void setSecondaryText(final String text) {
    if (this.secondaryView != null) {
      this.secondaryView.setText(text);
    }
  }

  public void setSecondaryText(final CharSequence text) {
    if (this.secondaryView != null) {
      this.secondaryView.setText(text);
    }
  }

  /**
   * Affects only the secondary view; the primary label is never selectable. A later
   * setOnClickListener call turns selection off again.
   */
  public void setTextIsSelectable(final boolean selectable) {
    if (this.secondaryView != null) {
      this.secondaryView.setTextIsSelectable(selectable);
    }
  }
}
