/*
 * Feeds a StaticsModel into a statistics screen of five bar charts, three list items and twelve
 * statistics cards, switching progressBar for scrollView once a model is present. setStatistics
 * stores the model, sets dirty bit 0x1, notifies property id 2 and requests a rebind;
 * invalidateAll sets bit 0x2 and also runs from the constructor. executeBindings takes and clears
 * the flags under the object lock, reads chart data and StaticsDetail values from the model, and
 * writes them all to the views in one block. The title area is bound through IncludeTitleBinding
 * and gets no values here.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritalia.peltatec.devinfo.apkparser.logic.statics.ChartBindingAdapter;
import com.pritalia.peltatec.devinfo.apkparser.logic.statics.StaticsChartData;
import com.pritalia.peltatec.devinfo.apkparser.logic.statics.StaticsDetail;
import com.pritalia.peltatec.devinfo.apkparser.logic.statics.StaticsModel;
import com.pritalia.peltatec.devinfo.utils.ChartDataHolder;
import com.pritalia.peltatec.devinfo.widget.DetailListItemView;
import com.pritalia.peltatec.devinfo.widget.MathStatisticsCardView;
import com.pritalia.peltatec.devinfo.widget.MyBarChart;
import com.peltatec.pixelcraft.deviceinfo.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

public class StatisticsBinding extends FragmentLocalStatisticsBinding  {

    /**
     * No included layouts are registered through this table; the title include is bound directly
     * in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no expressions get fixed slots 23 to 27; slot 23 goes to
     * IncludeTitleBinding.bind and the rest reach the parent as plain views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_container, 23);
        sViewsWithIds.put(R.id.loading_bar, 24);
        sViewsWithIds.put(R.id.load_info, 25);
        sViewsWithIds.put(R.id.permission_manage, 26);
        sViewsWithIds.put(R.id.adView, 27);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    // runtime info
    private long mDirtyFlags = -1L;

    public StatisticsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 28-entry array holds the root RelativeLayout in slot 0, the bound views in slots 1
        // to 22 and the id-only views in 23 to 27.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private StatisticsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order must follow the parent constructor's parameters. When slot 23 is null the
        // include binding passed on is null too, rather than bind failing on a missing view.
        super(bindingComponent, root, 0, (AdView) bindings[27], (MyBarChart) bindings[10], (MyBarChart) bindings[8],
                (MyBarChart) bindings[6], (MyBarChart) bindings[9], (MyBarChart) bindings[7],
                (DetailListItemView) bindings[4], (DetailListItemView) bindings[3], (DetailListItemView) bindings[5],
                (AppCompatTextView) bindings[25], (ProgressBar) bindings[24], (LinearLayout) bindings[1],
                (ScrollView) bindings[2], (MaterialButton) bindings[26], (MathStatisticsCardView) bindings[12],
                (MathStatisticsCardView) bindings[11], (MathStatisticsCardView) bindings[17],
                (MathStatisticsCardView) bindings[19], (MathStatisticsCardView) bindings[20],
                (MathStatisticsCardView) bindings[18], (MathStatisticsCardView) bindings[21],
                (MathStatisticsCardView) bindings[22], (MathStatisticsCardView) bindings[14],
                (MathStatisticsCardView) bindings[15], (MathStatisticsCardView) bindings[13],
                (MathStatisticsCardView) bindings[16],
                bindings[23] != null ? IncludeTitleBinding.bind((View) bindings[23]) : null);
        // Clears the tags mapBindings read to locate each bound view.
        barChart1.setTag(null);
        barChart2.setTag(null);
        barChart3.setTag(null);
        barChart4.setTag(null);
        barChart5.setTag(null);
        listItem1.setTag(null);
        listItem2.setTag(null);
        listItem3.setTag(null);
        progressBar.setTag(null);
        scrollView.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        statCard1.setTag(null);
        statCard2.setTag(null);
        statCard3.setTag(null);
        statCard4.setTag(null);
        statCard5.setTag(null);
        statCard6.setTag(null);
        statCard7.setTag(null);
        statCard8.setTag(null);
        statCard9.setTag(null);
        statCard10.setTag(null);
        statCard11.setTag(null);
        statCard12.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass sets the loading and content visibility even if
        // setStatistics is never called.
        invalidateAll();
    }

    /**
     * Reports work pending while any dirty bit is set: -1 at creation, 2 after the constructor,
     * then whatever setStatistics or invalidateAll add until executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 2 is recognised and its value is cast to StaticsModel, so a value of another
        // type throws ClassCastException; any other id returns false.
        boolean variableSet = true;
        if (2 == variableId) {
            setStatistics((com.pritalia.peltatec.devinfo.apkparser.logic.statics.StaticsModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with bit 0x2, which executeBindings treats the same as a
            // setStatistics call.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a setStatistics arriving mid-pass sets a
        // new bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChartDataHolder.ChartData chart1Data = null;
        ChartDataHolder.ChartData chart2Data = null;
        ChartDataHolder.ChartData chart3Data = null;
        ChartDataHolder.ChartData chart4Data = null;
        ChartDataHolder.ChartData chart5Data = null;
        java.lang.Object mValueData = null;
        Object lValueDetail = null;
        Object nValueDetail = null;
        StaticsChartData statistics1 = null;
        StaticsChartData statistics2 = null;
        StaticsChartData statistics3 = null;
        StaticsChartData statistics4 = null;
        StaticsChartData statistics5 = null;
        StaticsChartData statistics6 = null;
        StaticsChartData statistics7 = null;
        StaticsChartData statistics8 = null;
        StaticsChartData statistics9 = null;
        StaticsChartData statistics10 = null;
        StaticsChartData statistics11 = null;
        StaticsChartData statistics12 = null;
        int loadingVisibility = 0;
        int contentVisibility = 0;

        // variable values
        StaticsModel statisticsData = mData;

        // Bits 0x1 and 0x2 both mean rebind everything; if neither is set, no getter runs and no
        // view is written.
        long dirtyBatch = dirtyFlags & 0x3L;
        if (dirtyBatch != 0) {
            StaticsDetail statisticsDetail = null;
            // With a null model, statisticsDetail and every chart value stay null, so each chart,
            // list item and card is handed null.
            if (statisticsData != null) {
                // read statistics.detail
                statisticsDetail = statisticsData.getDetail();
                // read statistics.chart5Data
                chart5Data = statisticsData.getChart5Data();
                // read statistics.chart2Data
                chart2Data = statisticsData.getChart2Data();
                // read statistics.chart3Data
                chart3Data = statisticsData.getChart3Data();
                // read statistics.chart1Data
                chart1Data = statisticsData.getChart1Data();
                // read statistics.chart4Data
                chart4Data = statisticsData.getChart4Data();
            }
            boolean statisticsIsNull = statisticsData == null;
            // Bits 0x28 and 0x14 mark the null and non-null cases in the local copy only;
            // mDirtyFlags is not changed here.
            if (dirtyBatch != 0) {
                if (statisticsIsNull) {
                    dirtyFlags |= 0x28L;
                } else {
                    dirtyFlags |= 0x14L;
                }
            }
            // A model whose getDetail returns null still binds its charts, while the list items
            // and cards receive null.
            if (statisticsDetail != null) {
                mValueData = statisticsDetail.getMValue();
                statistics6 = statisticsDetail.getStatistics6();
                statistics3 = statisticsDetail.getStatistics3();
                statistics7 = statisticsDetail.getStatistics7();
                statistics10 = statisticsDetail.getStatistics10();
                nValueDetail = statisticsDetail.getNValue();
                statistics12 = statisticsDetail.getStatistics12();
                statistics4 = statisticsDetail.getStatistics4();
                statistics5 = statisticsDetail.getStatistics5();
                statistics11 = statisticsDetail.getStatistics11();
                statistics1 = statisticsDetail.getStatistics1();
                statistics2 = statisticsDetail.getStatistics2();
                lValueDetail = statisticsDetail.getLValue();
                statistics8 = statisticsDetail.getStatistics8();
                statistics9 = statisticsDetail.getStatistics9();
            }
            // the loading layout shows while there is no data, the content otherwise
            loadingVisibility = statisticsIsNull ? View.VISIBLE : View.GONE;
            contentVisibility = statisticsIsNull ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Charts go through the static ChartBindingAdapter.setChartData, pairing chart1Data
            // with barChart1 through chart5Data with barChart5.
            ChartBindingAdapter.setChartData(this.barChart1, chart1Data);
            ChartBindingAdapter.setChartData(this.barChart2, chart2Data);
            ChartBindingAdapter.setChartData(this.barChart3, chart3Data);
            ChartBindingAdapter.setChartData(this.barChart4, chart4Data);
            ChartBindingAdapter.setChartData(this.barChart5, chart5Data);
            // listItem1 shows getLValue, listItem2 getMValue and listItem3 getNValue from the
            // detail.
            this.listItem1.setValueText(lValueDetail);
            this.listItem2.setValueText(mValueData);
            this.listItem3.setValueText(nValueDetail);
            this.progressBar.setVisibility(loadingVisibility);
            this.scrollView.setVisibility(contentVisibility);
            // Each statCard receives the getStatistics value with the same number, from 1 to 12.
            this.statCard1.setStatistics(statistics1);
            this.statCard2.setStatistics(statistics2);
            this.statCard3.setStatistics(statistics3);
            this.statCard4.setStatistics(statistics4);
            this.statCard5.setStatistics(statistics5);
            this.statCard6.setStatistics(statistics6);
            this.statCard7.setStatistics(statistics7);
            this.statCard8.setStatistics(statistics8);
            this.statCard9.setStatistics(statistics9);
            this.statCard10.setStatistics(statistics10);
            this.statCard11.setStatistics(statistics11);
            this.statCard12.setStatistics(statistics12);
        }
    }

    @Override
    public void setStatistics(@Nullable com.pritalia.peltatec.devinfo.apkparser.logic.statics.StaticsModel statistics) {
        // Stores the model before setting bit 0x1 under the lock, so the pass queued by
        // requestRebind reads it; passing the same model again still forces a full rebind.
        this.mData = statistics;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 matches the id setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
