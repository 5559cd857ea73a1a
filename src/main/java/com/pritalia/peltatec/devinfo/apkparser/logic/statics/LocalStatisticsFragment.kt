/*
 * Shows local app statistics in five bar charts and lets the user go on to a permission screen.
 * onCreate builds a StatisticsPresenter over a LocalStatisticsSource and this fragment's
 * LoaderManager. onViewCreated wires the buttons, reads the shortcut flag, attaches itself as the
 * view, starts the presenter and loads the banner. Through the View2 callbacks, setupCharts styles
 * the charts, updateProgress writes a count into the title, showStatistics hands the model to data
 * binding and showPackageList opens an app-list dialog. The binding is set in onCreateView, and
 * most methods use it with !!, so they rely on that having run.
 */
package com.pritalia.peltatec.devinfo.apkparser.logic.statics

import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.loader.app.LoaderManager
import com.pritalia.peltatec.devinfo.MainActivity
import com.pritalia.peltatec.devinfo.MainApplication
import com.pritalia.peltatec.devinfo.activity.ContainerActivity
import com.pritalia.peltatec.devinfo.apkparser.activity.applist.AppListFragment
import com.pritalia.peltatec.devinfo.base.BaseFragment
import com.pritalia.peltatec.devinfo.utils.AdManager
import com.pritalia.peltatec.devinfo.utils.ThemeHelper
import com.pritalia.peltatec.devinfo.widget.ClickableMarkerView
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.FragmentLocalStatisticsBinding
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.google.android.gms.ads.AdRequest
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Also a marker listener, so the ClickableMarkerView attached to each chart reports back here.
 */
class LocalStatisticsFragment : BaseFragment(), LocalStatisticsContract.View2, ClickableMarkerView.MarkerSelectionListener {
    /**
     * Assigned in onCreateView and never cleared in this class.
     */
    private var binding: FragmentLocalStatisticsBinding? = null
    private lateinit var presenter: LocalStatisticsContract.Presenter
    /**
     * True only when the arguments carry shortcut == 1, and it changes what the back button does.
     */
    private var isShortcutLaunched = false

    /**
     * One RectF is reused for every tap on any chart instead of allocating one per selection.
     */
    private val onValueSelectedRectF = RectF()

    private fun setupViews() {
        binding!!.includedLayout.titleText.setText(R.string.analyze_results)
        binding!!.includedLayout.backButton.setOnClickListener(::onBackClick)
        binding!!.actionButton.setOnClickListener(::onNavigateClick)
    }

    /**
     * A shortcut launch finishes the whole activity, while a normal launch pops this fragment off
     * the back stack.
     */
    private fun onBackClick(view: View) {
        if (isShortcutLaunched) {
            requireActivity().finish()
        } else {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    /**
     * Only MainActivity and ContainerActivity are handled, so under any other host the click does
     * nothing.
     */
    private fun onNavigateClick(view: View) {
        if (requireActivity() is MainActivity) {
            (requireActivity() as MainActivity).showPermissionFragment()
        } else if (requireActivity() is ContainerActivity){
            (requireActivity() as ContainerActivity).showPermissionFragment()
        }
    }

    private fun loadBannerAd() {
        // Users flagged ad-free get no banner request.
        if (!MainApplication.instance.isAdFree()) {
            val adRequest = AdRequest.Builder().build()
            binding!!.adView.loadAd(adRequest)
        }
    }

    private fun prepareLayout() {
    }

    private fun releaseResources() {
    }

    override fun onAppsLoaded(apps: List<String>) {
        showPackageList(apps)
    }

    /**
     * The same setup is applied to all five charts, and each chart gets its own marker with this
     * fragment as its listener.
     */
    override fun setupCharts() {

        for (barChart in listOf(
                binding!!.barChart3, binding!!.barChart5,
                binding!!.barChart1, binding!!.barChart4,
                binding!!.barChart2)) {

            val mv = ClickableMarkerView(requireContext(), this)
            // set the marker to the chart
            mv.setChartView(barChart)
            barChart.marker = mv

            barChart.setDragEnabled(true)
            barChart.setScaleXEnabled(true)
            // Zoom is horizontal only: X scaling is on, while Y scaling and pinch zoom are off.
            barChart.setScaleYEnabled(false)

            barChart.setDrawValueAboveBar(true)
            barChart.setDrawGridBackground(false)

            barChart.setPinchZoom(false)
            barChart.description.isEnabled = false

            val xAxis = barChart.xAxis
            xAxis.setGranularityEnabled(true)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            // The axis text colour comes from the current theme's cardPrimaryTextColor attribute,
            // so it follows light and dark themes.
            xAxis.setTextColor(ThemeHelper.resolveColor(requireContext(), R.attr.cardPrimaryTextColor))

            val leftAxis = barChart.axisLeft
            leftAxis.setDrawZeroLine(false)
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            leftAxis.setDrawLimitLinesBehindData(true)
            leftAxis.setTextColor(ThemeHelper.resolveColor(requireContext(), R.attr.cardPrimaryTextColor))

            barChart.axisRight.isEnabled = false

            val l = barChart.legend
            l.isEnabled = false

            barChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onNothingSelected() {
                }

                // getBarBounds writes the tapped bar's bounds into the shared RectF, and the
                // MPPointF from getPosition goes straight back to the library's pool.
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    // A null entry has no bar to locate.
                    if (e == null) {
                        return
                    }

                    // bounds and position of the selected bar, in the chart that was tapped
                    barChart.getBarBounds( (e as BarEntry), onValueSelectedRectF)
                    MPPointF.recycleInstance(barChart.getPosition(e, YAxis.AxisDependency.RIGHT))
                }

            })

        }

    }

    override fun onMarkerClosed() {

    }

    /**
     * isAdded guards requireActivity, which throws once the fragment is detached, and
     * runOnUiThread lets callers on other threads report progress.
     */
    override fun updateProgress(currentProgress: Int, maxProgress: Int) {
        if (isAdded) {
            requireActivity().runOnUiThread {
                showProgress(currentProgress, maxProgress)
            }
        }
    }

    private fun showProgress(currentProgress: Int, maxProgress: Int) {
        // For example, 3 and 10 show "3/10".
        binding!!.titleText.text = "${currentProgress}/${maxProgress}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // retain this fragment
        retainInstance = true // avoid being destroyed when orientation changed

        // The presenter is built once per fragment instance, and because the instance is retained,
        // views are attached to it again in onViewCreated.
        val source = LocalStatisticsSource(requireContext())
        presenter = StatisticsPresenter(source, LoaderManager.getInstance(this))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears any items the host put in the menu, so this screen shows none.
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLocalStatisticsBinding.inflate(inflater, container, false)
        // no options menu
        setHasOptionsMenu(false)
        // return the view
        return requireBinding().root
    }

    override fun onDestroy() {
        releaseResources()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        FirebaseAnalytics.getInstance(requireContext()).setCurrentScreen(requireActivity(),
                LocalStatisticsFragment::class.java.simpleName, LocalStatisticsFragment::class.java.simpleName)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        // check bundle extras
        if (arguments != null) {
            // A missing key or any value other than 1 leaves the flag false.
            isShortcutLaunched = arguments?.getInt("shortcut", 0) == 1
        }

        AdManager.getInstance().showFullAd(requireActivity(), R.string.full_ad_5)

        // The view is attached before start, so callbacks made during start have a view to reach.
        presenter.attachView(this)
        presenter.start()

        loadBannerAd()

        prepareLayout()
    }

    override fun showPackageList(packages: List<String>) {
        // show the package list in dialog
        AppListFragment.newInstance(packages as ArrayList<String>).show((context as AppCompatActivity).supportFragmentManager,
                AppListFragment::class.java.simpleName)
    }

    /**
     * A second full ad is requested, then the model goes to the binding, where the layout's
     * expressions read it.
     */
    override fun showStatistics(data: StaticsModel) {
        AdManager.getInstance().showFullAd(requireActivity(), R.string.full_ad_4)
        requireBinding().setStatistics(data)
    }

    /**
     * Throws NullPointerException if called before onCreateView has set the binding.
     */
    private fun requireBinding(): FragmentLocalStatisticsBinding = binding!!

}
