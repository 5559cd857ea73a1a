/*
 * Shows a five-star rating dialog: tapping a star highlights it and every earlier star, records
 * the count and shows a matching label, and confirm passes that count to an optional callback.
 * onCreate must run before any click, because it inflates the layout, binds the lateinit star and
 * label views, and registers this dialog as the one click listener for the stars, confirm and
 * close.
 */
package com.pritalia.peltatec.devinfo.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pritalia.peltatec.devinfo.utils.ThemeHelper
import com.peltatec.pixelcraft.deviceinfo.R
import com.google.android.material.button.MaterialButton

class RateDialog(context: Context) : CustomDialog(context), View.OnClickListener {

    lateinit var mStar1: AppCompatImageView
    lateinit var mStar2: AppCompatImageView
    lateinit var mStar3: AppCompatImageView
    lateinit var mStar4: AppCompatImageView
    lateinit var mStar5: AppCompatImageView
    lateinit var mStarContent: AppCompatTextView
    /**
     * Stays 0 until a star is tapped, so confirming without a tap reports 0.
     */
    var mStarCount = 0
    var mCallback: RatingCallback? = null

    /**
     * Star 1 is always selected because every star tap includes it, and each later star is
     * selected when the tapped id is that star or one after it. For example, star_3 selects stars
     * 1 to 3, sets the count to 3 and shows the good label.
     */
    private fun updateStars(viewId: Int) {
        mStar1.isSelected = true
        mStar2.isSelected = viewId == R.id.star_2 || viewId == R.id.star_3 || viewId == R.id.star_4 || viewId == R.id.star_5
        mStar3.isSelected = viewId == R.id.star_3 || viewId == R.id.star_4 || viewId == R.id.star_5
        mStar4.isSelected = viewId == R.id.star_4 || viewId == R.id.star_5
        mStar5.isSelected = viewId == R.id.star_5

        if (viewId == R.id.star_1) {
            mStarCount = 1
            mStarContent.setText(R.string.bad)
        }
        if (viewId == R.id.star_2) {
            mStarCount = 2
            mStarContent.setText(R.string.not_good)
        }
        if (viewId == R.id.star_3) {
            mStarCount = 3
            mStarContent.setText(R.string.good)
        }
        if (viewId == R.id.star_4) {
            mStarCount = 4
            mStarContent.setText(R.string.excellent)
        }
        if (viewId == R.id.star_5) {
            mStarCount = 5
            mStarContent.setText(R.string.great)
        }
    }

    /**
     * Close dismisses without calling the callback, and any id other than close or confirm is
     * handled as a star tap.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.close) {
            dismiss()
            return
        }
        if (v.id == R.id.confirm) {
            // Counts of 4 or 5, and 0 when no star was chosen, dismiss and report without a toast;
            // only counts 1 to 3 reach the feedback toast below. The dialog is dismissed before
            // the callback runs.
            if (mStarCount > 3) {
                dismiss()
                mCallback?.onRatingSelected(mStarCount)
                return
            }
            if (mStarCount == 0) {
                dismiss()
                mCallback?.onRatingSelected(mStarCount)
                return
            }
            Toast.makeText(context, R.string.feedback_welcome, Toast.LENGTH_SHORT).show()
            dismiss()
            mCallback?.onRatingSelected(mStarCount)
            return
        }
        updateStars(v.id)
    }

    override fun onCreate(bundle: Bundle?) {
        // The content view is set before super.onCreate, and the lookups below find views only
        // after this inflate.
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_rate, null))
        super.onCreate(bundle)

        findViewById<ConstraintLayout>(R.id.dialog_root).apply {
            // Dark themes get toast_bg as the root background, light themes dialog_bg.
            setBackground(
                this@RateDialog.context.getDrawable(
                    if (ThemeHelper.isDarkTheme(this@RateDialog.context)) {
                        R.drawable.toast_bg
                    } else {
                        R.drawable.dialog_bg
                    }
                )
            )
            ViewGroup.LayoutParams.WRAP_CONTENT.let {
                layoutParams = layoutParams.apply { height = it }
            }
        }

        mStarContent = findViewById(R.id.content)
        this.mStar1 = findViewById(R.id.star_1)
        mStar1.setOnClickListener(this)
        this.mStar2 = findViewById<AppCompatImageView>(R.id.star_2)
        mStar2.setOnClickListener(this)
        this.mStar3 = findViewById<AppCompatImageView>(R.id.star_3)
        mStar3.setOnClickListener(this)
        this.mStar4 = findViewById<AppCompatImageView>(R.id.star_4)
        mStar4.setOnClickListener(this)
        this.mStar5 = findViewById<AppCompatImageView>(R.id.star_5)
        mStar5.setOnClickListener(this)

        findViewById<MaterialButton>(R.id.confirm).setOnClickListener(this)
        findViewById<View>(R.id.close).setOnClickListener(this)
    }

    /**
     * Receives the chosen count, from 0 to 5, after the dialog has been dismissed.
     */
    interface RatingCallback {
        fun onRatingSelected(startCount: Int)
    }
}
