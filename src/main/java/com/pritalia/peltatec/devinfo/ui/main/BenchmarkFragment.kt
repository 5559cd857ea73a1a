/*
 * Shows the benchmark title bar and a one-page ViewPager2 whose only page is a new
 * BenchmarkTestFragment; the back button pops the activity's back stack.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pritalia.peltatec.devinfo.base.BaseFragment
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.FragmentBenchmarkBinding

/**
 * The benchmark screen (MainActivity.showBenchmarkFragment): a title and a pager holding the tests
 * page, BenchmarkTestFragment.
 */
class BenchmarkFragment : BaseFragment() {

    private var binding: FragmentBenchmarkBinding? = null
    /**
     * Non-null binding for use between onCreateView and onDestroyView; it throws outside that
     * span.
     */
    private val getBinding get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBenchmarkBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding.apply {
            titleContainer.titleText.setText(R.string.benchmark)
            titleContainer.backButton.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }
            // The adapter is built on this fragment, so the test page is its child fragment and
            // follows this fragment's lifecycle.
            viewPager.adapter = object : FragmentStateAdapter(this@BenchmarkFragment) {
                override fun getItemCount(): Int = 1

                override fun createFragment(position: Int): Fragment = BenchmarkTestFragment()
            }
        }
    }

    override fun onDestroyView() {
        // Cleared first so the destroyed view is no longer held through the binding.
        binding = null
        super.onDestroyView()
    }
}
