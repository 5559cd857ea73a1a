/*
 * Shows thermal readings in a grid list backed by a ThermalModel view model, which is fetched in
 * onCreate before any view exists. onCreateView inflates the binding, builds the list and attaches
 * LiveData observers that feed the adapter and the loading indicator. onResume asks the model to
 * load and resume updates, while onPause and onDestroyView pause them. recreateView rebuilds the
 * binding inside the current root and repeats the list setup.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.pritalia.peltatec.devinfo.adapter.ThermalAdapter
import com.pritalia.peltatec.devinfo.base.BaseFragment
import com.pritalia.peltatec.devinfo.model.ThermalModel
import com.pritalia.peltatec.devinfo.premium.Analytics2
import com.pritalia.peltatec.devinfo.utils.DeviceSettings
import com.pritalia.peltatec.devinfo.utils.ViewUtils2
import com.peltatec.pixelcraft.deviceinfo.databinding.FragmentThermalBinding
import entity.FrameEvent
import org.greenrobot.eventbus.Subscribe

class ThermalFragment : BaseFragment() {

    private var viewBinding: FragmentThermalBinding? = null
    /**
     * Throws if read while viewBinding is null, so it is only used between inflation and the
     * view's lifetime.
     */
    private val binding get() = viewBinding!!

    private var itemDecoration: ThermalAdapter.GridSpacingDecoration? = null
    lateinit var mThermalModel: ThermalModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so view recreations reuse the same model and its LiveData.
        mThermalModel = ViewModelProvider(this)[ThermalModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        viewBinding = FragmentThermalBinding.inflate(inflater, container, false)

        setupThermalList()
        restoreState(savedInstanceState)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mThermalModel.pauseUpdates()
    }

    override fun onPause() {
        super.onPause()
        mThermalModel.pauseUpdates()
    }

    override fun onResume() {
        super.onResume()
        // Loading is requested on every resume, before updates restart.
        mThermalModel.loadThermals()
        mThermalModel.resumeUpdates()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after onCreateView, so on creation the list is built a second time with a fresh
        // binding. The observer removal in setupThermalList keeps this from doubling the
        // observers.
        recreateView()
    }

    private fun setupThermalList() {
        val thermalAdapter = ThermalAdapter(requireContext(), arrayListOf())
        // Without an animator, replacing the items does not play change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = thermalAdapter

        // Screens wider than 600 get six columns, others three.
        val gridLayoutManager = 3
            .takeIf { ViewUtils2.getScreenWidthDp(requireContext()) > 600f }
            ?.let { 6 } ?: 3

        binding.recyclerView.layoutManager = GridLayoutManager(
            requireContext(),
            gridLayoutManager,
        )

        // Given the same column count as the layout manager so the spacing matches the grid, for
        // example 6 on a screen 700 dp wide.
        itemDecoration = ThermalAdapter.GridSpacingDecoration(gridLayoutManager)
        binding.recyclerView.addItemDecoration(itemDecoration!!)

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed, and
        // the set of an earlier build is dropped first, so they are not stacked across view
        // recreations.
        mThermalModel.getLoadLiveData().removeObservers(viewLifecycleOwner)
        mThermalModel.thermalLiveData.removeObservers(viewLifecycleOwner)
        mThermalModel.getLoadLiveData().observe(viewLifecycleOwner) { loading ->
            binding.loading.visibility = if (loading) View.VISIBLE else View.GONE
        }
        mThermalModel.thermalLiveData.observe(viewLifecycleOwner) { items ->
            thermalAdapter.setItems(items)
        }
    }

    override fun recreateView() {
        // There is no view before onCreateView or after the view is destroyed, and then nothing is
        // rebuilt.
        if (view == null) return
        val viewParent = view as ViewGroup
        // Child views are removed without requesting a layout pass; the addView below triggers
        // one.
        viewParent.removeAllViewsInLayout()
        viewBinding = FragmentThermalBinding.inflate(
            LayoutInflater.from(
                requireContext()
            ), viewParent, false
        )
        // The new layout sits inside the old root, so the fragment's view object stays the same.
        viewParent.addView(binding.root)
        setupThermalList()
    }

    fun cancelPlayStore() {
    }

    fun openPlayStore() {
        Analytics2.logEvent(
            "thermal_fragment",
            "goToGp"
        )
        ViewUtils2.openPlayStore(
            requireContext()
        )
        // The flag is stored after the store is opened.
        DeviceSettings.putBoolean(
            "thermal_gp",
            true
        )
    }

    companion object {

        @JvmStatic
        fun newInstance(
            position: Int = -1,
            directDrawUi: Boolean = false
        ): ThermalFragment {
            // The defaults -1 and false are passed through to the base class setters.
            return ThermalFragment()
                .apply {
                    setPosition(position)
                    setDirectDrawUi(directDrawUi)
                }
        }
    }

    @Subscribe
    override fun drawFirstFrame(event: FrameEvent) {

    }
}
