/*
 * Lays out one native-library row: a name line, a size line below it, and an optional chip pinned
 * to the end edge. onMeasure measures the chip first and takes its width out of the room both
 * texts get, then onLayout stacks the texts using the name view's margins. setChip adds, updates
 * or removes the single chip, and later measure and layout passes use whichever chip is current.
 */
package com.pritalia.peltatec.devinfo.widget

import android.content.Context
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.appcompat.widget.AppCompatTextView
import com.pritalia.peltatec.devinfo.dp
import com.pritalia.peltatec.devinfo.utils.ThemeHelper
import com.peltatec.pixelcraft.deviceinfo.R
import com.google.android.material.chip.Chip
import model.LibChip

class NativeLibItemView(context: Context) : AViewGroup(context) {

    val libName = AppCompatTextView(ContextThemeWrapper(context, R.style.TextView_SansSerifMedium))
    val libSize = AppCompatTextView(ContextThemeWrapper(context, R.style.TextView_SansSerifCondensed))
    private var chip: Chip? = null

    init {
        isClickable = true
        isFocusable = true

        clipToPadding = false
        setPadding(
            context.resources.getDimensionPixelSize(R.dimen.content_padding),
            dp(4),
            context.resources.getDimensionPixelSize(R.dimen.content_padding),
            dp(4)
        )

        // The name's top and bottom margins are read back in onMeasure and onLayout, giving the
        // gap above the name and between name and size; its end margin is subtracted from the text
        // width.
        libName.layoutParams = AViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            this.topMargin = context.resources.getDimensionPixelOffset(R.dimen.chip_card_top)
            this.marginEnd = context.resources.getDimensionPixelSize(R.dimen.content_padding)
            this.bottomMargin = context.resources.getDimensionPixelOffset(R.dimen.chip_card_top)
        }
        libName.setTextColor(ThemeHelper.resolveColor(context, android.R.attr.textColorSecondary))
        libName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        addView(libName)

        // Only a bottom margin is set; it adds to the row height, while the size's top comes from
        // the name's bottom.
        libSize.layoutParams = AViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            bottomMargin = context.resources.getDimensionPixelOffset(R.dimen.chip_card_top)
        }
        libSize.setTextColor(ThemeHelper.resolveColor(context, android.R.attr.textColorSecondary))
        libSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        addView(libSize)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The size lines up with the name's left edge and starts below the name, so the name must
        // be laid out first.
        layoutChild(libName, paddingStart, paddingTop + ((libName.layoutParams as? MarginLayoutParams)?.topMargin ?: 0))
        layoutChild(libSize, libName.left, libName.bottom + ((libName.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0))
        chip?.let { chip ->
            // Chip is placed from the right edge
            layoutChild(
                chip,
                paddingEnd,
                chip.chipTop(this),
                true
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width from super.onMeasure is kept and the height is replaced below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var offset = 0
        chip?.let { chip ->
            measureChild(chip)
            offset = chip.measuredWidth
        }
        if (offset != 0) {
            (libName.layoutParams as? MarginLayoutParams)?.getMarginEnd()
        }
        // For example, width 1080, padding 48 on each side, a name end margin of 48 and a chip 300
        // wide leave 1080 - 48 - 48 - 48 - 300 = 636 for each text.
        val availableWidth = measuredWidth - paddingStart - paddingEnd -
                ((libName.layoutParams as? MarginLayoutParams)?.getMarginEnd() ?: 0) - offset
        libName.measure(
            childWidthSpec(availableWidth),
            libName.childHeightSpec(this)
        )
        libSize.measure(
            childWidthSpec(availableWidth),
            libSize.childHeightSpec(this)
        )
        // Height is both text heights plus vertical padding and the three vertical margins, but
        // never less than dp(40).
        measuredWidth.let { measuredWidth ->
            setMeasuredDimension(
                measuredWidth,
                (libName.measuredHeight + libSize.measuredHeight
                        + paddingTop
                        + paddingBottom
                        + ((libName.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
                        + ((libName.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
                        + ((libSize.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)).coerceAtLeast(dp(40))
            )
        }
    }

    /**
     * Null removes and forgets any chip. Otherwise a non-clickable chip is created on first use
     * and kept for later calls, which update only its text and icon.
     */
    fun setChip(libChip: LibChip?) {
        if (libChip == null) {
            chip?.let {
                removeView(it)
                chip = null
            }
            return
        }
        if (chip == null) {
            chip = Chip(context).apply {
                isClickable = false
                layoutParams = AViewGroup.LayoutParams(WRAP_CONTENT, dp(48))
            }
            addView(chip)
        }
        chip!!.apply {
            text = libChip.text
            this.setChipIconResource(libChip.iconResource)
        }
    }
}
