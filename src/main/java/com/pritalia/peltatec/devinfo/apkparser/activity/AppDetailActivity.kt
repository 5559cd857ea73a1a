/*
 * Takes a package name from its Intent and passes it to AppDetailFragment, which fills the screen.
 * The toolbar's action menu reads that package's detail back from AppDetailDataExchange's cache,
 * using the same name. So the actions can only run after the fragment side has stored the detail
 * there. The banner ad is loaded only when the app is not ad-free.
 */
package com.pritalia.peltatec.devinfo.apkparser.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.pritalia.peltatec.devinfo.MainApplication
import com.pritalia.peltatec.devinfo.apkparser.fragment.AppDetailFragment
import com.pritalia.peltatec.devinfo.apkparser.util.ApkInfoFormatter
import com.pritalia.peltatec.devinfo.apkparser.util.AppDetailDataExchange
import com.pritalia.peltatec.devinfo.base.BaseActivity
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.ActivityAppDetailBinding
import com.peltatec.pixelcraft.deviceinfo.databinding.DialogApkActionsBinding
import com.google.android.gms.ads.AdRequest

/** The detail of one installed app: its tabs, and the actions on its APK from the toolbar. */
class AppDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityAppDetailBinding
    private lateinit var packageName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        initActivity()
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty name, which is passed on to the fragment and the cache
        // as it is.
        packageName = intent.getStringExtra(EXTRA_PACKAGE_NAME).orEmpty()
        binding = ActivityAppDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // After recreation, the FragmentManager restores the fragment itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.item_detail_container, AppDetailFragment.newInstance(packageName))
                .commit()
        }
        if (!MainApplication.instance.isAdFree()) {
            binding.adView.loadAd(AdRequest.Builder().build())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_app_detail, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow closes this screen.
            android.R.id.home -> finish()
            R.id.action_apk_actions -> showActions()
            else -> return super.onOptionsItemSelected(item)
        }
        // Both handled items report true; any other item goes to the superclass.
        return true
    }

    /** The actions on the app's APK; available once the detail is loaded. */
    private fun showActions() {
        // With no cached detail, the menu item does nothing.
        val data = AppDetailDataExchange.getCachedAppDetailData(packageName) ?: return
        // A null sourceDir becomes an empty path, which every action receives as it is.
        val apkPath = data.general.sourceDir.orEmpty()
        val actions = DialogApkActionsBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(actions.root).create()
        // Each button closes the dialog before its action runs, so the dialog is gone even when
        // the action leaves this screen.
        fun action(button: View, run: () -> Unit) = button.setOnClickListener {
            dialog.dismiss()
            run()
        }
        action(actions.btnInstallApp) { ApkInfoFormatter.installApk(this, apkPath) }
        action(actions.btnShareApk) { ApkInfoFormatter.shareApk(this, apkPath) }
        action(actions.btnShowAppGooglePlay) { ApkInfoFormatter.openInMarket(this, packageName) }
        action(actions.btnShowAppSystemPage) { ApkInfoFormatter.openAppSettings(this, packageName) }
        // Opens ManifestActivity with the APK path, not the package name.
        action(actions.btnShowManifest) { startActivity(ManifestActivity.start(apkPath, this)) }
        // No code copies or saves anything from here.
        actions.btnCopy.visibility = View.GONE
        actions.btnSaveIcon.visibility = View.GONE
        dialog.show()
    }

    companion object {
        private const val EXTRA_PACKAGE_NAME = "package_name"

        /**
         * Builds the Intent only; the caller starts it.
         */
        fun start(packageName: String, context: Context): Intent =
            Intent(context, AppDetailActivity::class.java).putExtra(EXTRA_PACKAGE_NAME, packageName)
    }
}
