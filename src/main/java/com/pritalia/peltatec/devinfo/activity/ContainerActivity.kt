package com.pritalia.peltatec.devinfo.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pritalia.peltatec.devinfo.apkparser.logic.permission.PermissionListFragment
import com.pritalia.peltatec.devinfo.apkparser.logic.statics.LocalStatisticsFragment
import com.pritalia.peltatec.devinfo.base.BaseActivity
import com.pritalia.peltatec.devinfo.ui.main.WidgetPreviewFragment
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.ActivityContainerBinding

/**
 * Hosts one screen outside the main activity, chosen by the intent's action: "action_add_widget"
 * shows the home-screen widget previews; without an action it shows the app statistics as a shortcut
 * does (back closes the activity).
 */
class ContainerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        initActivity()
        super.onCreate(savedInstanceState)
        setContentView(ActivityContainerBinding.inflate(layoutInflater).root)
        // Only on a fresh start: after recreation the fragment manager restores the fragment, and
        // replacing it would lose its state.
        if (savedInstanceState == null) {
            val fragment: Fragment = if (intent.action == ACTION_ADD_WIDGET) WidgetPreviewFragment()
            else LocalStatisticsFragment().apply { arguments = Bundle().apply { putInt("shortcut", 1) } }
            // The fragment goes into the window's content frame, not into a view of the inflated
            // layout.
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    fun showPermissionFragment() {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
            .replace(android.R.id.content, PermissionListFragment())
            .addToBackStack("fragment_permission")
            .commit()
    }

    companion object {
        const val ACTION_ADD_WIDGET = "action_add_widget"
    }
}
