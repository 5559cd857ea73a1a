/*
 * Binds the scheduled-clean screen to stored state. The switch and both choice rows read and write
 * DeviceSettings and RegularCleanReceiver. The rule list and the freed total come from two
 * database subscriptions that onCreate opens and disposables holds until onDestroy. The rules live
 * in the activity's constraints list, which the inner ConstraintAdapter reads directly. Only the
 * observeAll subscription changes that list, so a rule that is added, edited or deleted shows up
 * when the table emits again. The history is a fragment laid over the whole window, and the
 * screen's own views are hidden while it is on the back stack.
 */
package com.pritalia.peltatec.devinfo.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.ItemDeletionConstraintBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.RegularCleanBinding
import com.pritalia.peltatec.devinfo.MainApplication
import com.pritalia.peltatec.devinfo.base.BaseActivity
import com.pritalia.peltatec.devinfo.dialog.AlertBuilder
import com.pritalia.peltatec.devinfo.dialog.DialogHelper
import com.pritalia.peltatec.devinfo.services.RegularCleanReceiver
import com.pritalia.peltatec.devinfo.ui.main.RegularCleanHistoryFragment
import com.pritalia.peltatec.devinfo.utils.DeviceSettings
import com.pritalia.peltatec.devinfo.utils.FormatUtils
import entity.CleanConstraint
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Scheduled cleaning (the junk screen's menu): the switch, cycle and trigger of the schedule, the
 * total the cleans have freed, the stored rules (add with the plus, tap to edit, long-press to
 * delete), "clean now" in the title bar and the history.
 */
class RegularCleanActivity : BaseActivity() {
    private lateinit var binding: RegularCleanBinding
    private val constraints = mutableListOf<CleanConstraint>()
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        initActivity()
        super.onCreate(savedInstanceState)
        binding = RegularCleanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // titleContainer is nullable in the binding, so with a layout that lacks it, the title,
        // back button and menu are not set up at all.
        binding.titleContainer?.apply {
            titleText.setText(R.string.menu_regular_clean)
            backButton.setOnClickListener { finish() }
            toolbar.inflateMenu(R.menu.regular_clean_menu)
            // The listener does not look at which item was tapped: any item of regular_clean_menu
            // opens OneShotCleanActivity.
            toolbar.setOnMenuItemClickListener {
                startActivity(Intent(this@RegularCleanActivity, OneShotCleanActivity::class.java))
                true
            }
        }

        // The switch is set before its listener is attached, so showing the stored state does not
        // call setEnabled again.
        binding.regularCleanSwitch.isChecked = RegularCleanReceiver.isEnabled()
        binding.regularCleanSwitch.setOnCheckedChangeListener { _, isChecked ->
            RegularCleanReceiver.setEnabled(this, isChecked)
        }
        showSchedule()
        binding.cleanCycleLayout.setOnClickListener {
            val days = resources.getIntArray(R.array.regular_clean_cycle_days)
            // The labels in regular_clean_cycles and the day counts in regular_clean_cycle_days
            // pair up by index. With day counts 1, 7 and 30 and a stored 7, row 1 starts checked,
            // and picking row 2 stores 30. A stored value that is missing from the array gives
            // index -1.
            choose(R.string.regular_clean_cycle, R.array.regular_clean_cycles, days.indexOf(DeviceSettings.getRegularCleanCycle())) {
                DeviceSettings.setRegularCleanCycle(days[it])
            }
        }
        binding.cleanModeLayout.setOnClickListener {
            // Unlike the cycle, the trigger is stored as the chosen row index itself.
            choose(R.string.regular_clean_trigger, R.array.regular_clean_triggers, DeviceSettings.getRegularCleanTrigger()) {
                DeviceSettings.setRegularCleanTrigger(it)
            }
        }
        binding.cleanHistoryLayout.setOnClickListener { showHistory() }
        // The history covers this screen: its views are hidden while the history is shown
        supportFragmentManager.addOnBackStackChangedListener {
            binding.root.visibility = if (supportFragmentManager.backStackEntryCount > 0) View.GONE else View.VISIBLE
        }
        binding.cleanHistoryListButton.setOnClickListener { showHistory() }

        binding.constraintList.layoutManager = LinearLayoutManager(this)
        binding.constraintList.adapter = ConstraintAdapter()
        // Nothing here touches constraints; a rule saved through the dialog appears only when
        // observeAll emits.
        binding.addButton.setOnClickListener { DialogHelper.showConstraintDialog(this) }

        // Shows zero until the first total arrives.
        binding.totalSize.text = getString(R.string.cleaned_total, FormatUtils.formatSize(0))
        val db = MainApplication.instance.appDatabase
        disposables.add(db.constraintDao().observeAll().subscribe { list ->
            runOnUiThread {
                // The list is replaced whole on each emission, hence notifyDataSetChanged rather
                // than per-item notifies.
                constraints.clear()
                constraints.addAll(list)
                binding.constraintList.adapter?.notifyDataSetChanged()
            }
        })
        disposables.add(db.fileDeletionHistoryDao().observeTotalFileSize().subscribe { total ->
            runOnUiThread { binding.totalSize.text = getString(R.string.cleaned_total, FormatUtils.formatSize(total)) }
        })
    }

    override fun onDestroy() {
        // Ends both subscriptions, so no emission after this point reaches the destroyed
        // activity's views.
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Refreshes both value texts from DeviceSettings; it runs once at start and again after every
     * choice.
     */
    private fun showSchedule() {
        val days = resources.getIntArray(R.array.regular_clean_cycle_days)
        val cycles = resources.getStringArray(R.array.regular_clean_cycles)
        val cycle = DeviceSettings.getRegularCleanCycle()
        // A cycle that is not found in regular_clean_cycle_days is shown as its bare number: a
        // stored 5 with no matching entry shows "5".
        binding.regularCleanDurationValue.text = cycles.getOrNull(days.indexOf(cycle)) ?: cycle.toString()
        // A trigger index outside regular_clean_triggers gives null, which leaves the text empty.
        binding.regularCleanModeValue.text = resources.getStringArray(R.array.regular_clean_triggers)
            .getOrNull(DeviceSettings.getRegularCleanTrigger())
    }

    /**
     * Shows a single-choice dialog of the string array items, with row checked preselected. A pick
     * runs onChosen with the row index, redraws the schedule values and then closes the dialog.
     */
    private fun choose(title: Int, items: Int, checked: Int, onChosen: (Int) -> Unit) {
        AlertBuilder(this)
            .setTitle(title)
            .setSingleChoiceItems(items, checked) { dialog, which ->
                onChosen(which)
                showSchedule()
                dialog.dismiss()
            }
            .show()
    }

    /**
     * replace on android.R.id.content swaps only fragments in the window's content frame. The
     * views set by setContentView stay, which is why the back stack listener in onCreate hides
     * them.
     */
    private fun showHistory() {
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, RegularCleanHistoryFragment())
            .addToBackStack("regularclean_history")
            .commit()
    }

    /**
     * Inner, so it binds straight from the activity's constraints list and keeps no copy of its
     * own.
     */
    private inner class ConstraintAdapter : RecyclerView.Adapter<ConstraintAdapter.Holder>() {
        inner class Holder(val binding: ItemDeletionConstraintBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemDeletionConstraintBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val constraint = constraints[position]
            val none = getString(R.string.rule_any)
            holder.binding.pathValue.text = constraint.targetFolder
            /**
             * A null or empty extensions string reads as rule_any.
             */
            holder.binding.extentionsValue.text = constraint.extensions?.takeIf { it.isNotEmpty() } ?: none
            /**
             * Either bound may be missing. With only a minimum, the text is the formatted minimum,
             * a dash and nothing after it; with neither bound, it is rule_any.
             */
            holder.binding.fileSizeValue.text = if (constraint.minSize == null && constraint.maxSize == null) none else
                "${constraint.minSize?.let { FormatUtils.formatSize(it) } ?: ""} – ${constraint.maxSize?.let { FormatUtils.formatSize(it) } ?: ""}"
            /**
             * The date limit is shown through toString, unformatted.
             */
            holder.binding.fileLastmodifiedValue.text = constraint.lastModifiedBefore?.toString() ?: none
            /**
             * Passing the constraint gives the dialog this rule; the add button passes none.
             */
            holder.binding.root.setOnClickListener { DialogHelper.showConstraintDialog(this@RegularCleanActivity, constraint) }
            holder.binding.root.setOnLongClickListener {
                // The delete runs inside the lambda handed to showDeleteDialog, and the row
                // disappears once observeAll emits the table without it. Returning true marks the
                // long press as handled.
                DialogHelper.showDeleteDialog(this@RegularCleanActivity) {
                    MainApplication.instance.appDatabase.constraintDao().delete(constraint)
                }
                true
            }
        }

        override fun getItemCount() = constraints.size
    }
}
