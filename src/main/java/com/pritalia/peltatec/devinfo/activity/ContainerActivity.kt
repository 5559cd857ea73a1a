package com.pritalia.peltatec.devinfo.activity

import android.os.Bundle
import com.pritalia.peltatec.devinfo.apkparser.logic.permission.PermissionListFragment
import com.pritalia.peltatec.devinfo.base.BaseActivity
import com.pritalia.peltatec.devinfo.ui.main.WidgetPreviewFragment
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.ActivityContainerBinding

/**
 * Hosts one screen outside the main activity, chosen by the intent's action: "action_add_widget"
 * shows the home-screen widget previews.
 */
class ContainerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        initActivity()
        super.onCreate(savedInstanceState)
        setContentView(ActivityContainerBinding.inflate(layoutInflater).root)
        if (savedInstanceState == null && intent.action == ACTION_ADD_WIDGET) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, WidgetPreviewFragment()).commit()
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
