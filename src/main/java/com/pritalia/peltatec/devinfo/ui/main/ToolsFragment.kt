/*
 * Shows a three-column grid of tool cards built from a fixed list. Tapping a card runs that tool's
 * open action. That action either replaces the whole activity content with the tool's fragment on
 * the back stack, or starts the screen test activity. The list is built on first use, a new
 * adapter is made with each view, and an ad loads under the grid unless the user is ad free.
 */
package com.pritalia.peltatec.devinfo.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.pritalia.peltatec.devinfo.MainApplication
import com.pritalia.peltatec.devinfo.ScreenViewActivity
import com.pritalia.peltatec.devinfo.base.BaseFragment
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.FragmentToolsBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.ItemGridToolsBinding

/**
 * The tools screen (MainActivity.showToolsFragment): a grid of the tools, each opening its screen.
 */
class ToolsFragment : BaseFragment() {

    /**
     * name and icon are resource ids; open runs when the card is tapped.
     */
    private class Tool(val name: Int, val icon: Int, val open: () -> Unit)

    private var binding: FragmentToolsBinding? = null
    /**
     * This throws when used outside onCreateView to onDestroyView.
     */
    private val getBinding get() = binding!!

    /**
     * The list order is the grid order. The lambdas call requireContext or requireActivity only
     * when tapped, not when the list is built.
     */
    private val tools by lazy {
        listOf(
            Tool(R.string.compass, R.drawable.ic_icon_compass) { showFragment(CompassFragment(), "fragment_compass") },
            Tool(R.string.bubble_level, R.drawable.ic_icon_bubble_level) { showFragment(BubbleLevelFragment(), "fragment_bubble_level") },
            Tool(R.string.screen_test, R.drawable.ic_screen_test) {
                startActivity(Intent(requireContext(), ScreenViewActivity::class.java))
            },
            Tool(R.string.speed_test, R.drawable.ic_sensor_speedometer) { showFragment(SpeedTestFragment(), "fragment_speedtest") }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentToolsBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding.apply {
            titleContainer.titleText.setText(R.string.tools)
            titleContainer.backButton.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }
            // With three columns, the four tools fill one row and leave the speed test alone on a
            // second row.
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                    val item = ItemGridToolsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    // The holder keeps no fields, because onBindViewHolder rebinds the item view
                    // each time.
                    return object : RecyclerView.ViewHolder(item.root) {}
                }

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val item = ItemGridToolsBinding.bind(holder.itemView)
                    val tool = tools[position]
                    item.toolsName.setText(tool.name)
                    item.toolsIcon.setImageResource(tool.icon)
                    // Each bind sets a new listener, so a recycled card opens the tool at its
                    // current position.
                    item.card.setOnClickListener { tool.open() }
                }

                override fun getItemCount(): Int = tools.size
            }
            // An ad-free user gets no ad request; the ad view itself stays in the layout.
            if (!MainApplication.instance.isAdFree()) {
                adView.loadAd(AdRequest.Builder().build())
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** Opens a tool over the whole activity, as MainActivity opens its screens; Back returns here. */
    private fun showFragment(fragment: Fragment, name: String) {
        // The four animations are, in order, enter and exit for the push, then enter and exit for
        // the pop. Replacing android.R.id.content puts the tool over the whole activity, not just
        // this fragment's container.
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
            .replace(android.R.id.content, fragment)
            .addToBackStack(name)
            .commit()
    }
}
