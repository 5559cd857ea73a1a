/*
 * Takes an APK path from its Intent and reads the listed manifest attributes off the main thread.
 * It then writes them to the code view as key="value" lines and hides the loading indicator. The
 * read runs in lifecycleScope, so it is cancelled if the activity is destroyed before it finishes.
 */
package com.pritalia.peltatec.devinfo.apkparser.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pritalia.peltatec.devinfo.base.BaseActivity
import com.pritalia.peltatec.devinfo.utils.ManifestOverlayReader
import com.peltatec.pixelcraft.deviceinfo.databinding.ActivityManifestBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/** The attributes of an APK's manifest that ManifestOverlayReader reads, one per line. */
class ManifestActivity : BaseActivity() {

    private lateinit var binding: ActivityManifestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        initActivity()
        super.onCreate(savedInstanceState)
        binding = ActivityManifestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing extra gives File(""), which goes to the reader unchanged.
        val apk = File(intent.getStringExtra(EXTRA_APK_PATH).orEmpty())
        lifecycleScope.launch {
            // The read runs on the IO dispatcher; the lines after it resume on lifecycleScope's
            // main-thread dispatcher, where views may be touched.
            val metadata = withContext(Dispatchers.IO) {
                ManifestOverlayReader.readManifestMetadata(apk, MANIFEST_KEYS)
            }
            binding.loading.visibility = View.GONE
            // Entries keep the order the reader's map iterates in. An entry versionName with the
            // value 1.0 becomes the line versionName="1.0".
            binding.codeView.setSource(metadata.entries.joinToString("\n") { "${it.key}=\"${it.value}\"" })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val EXTRA_APK_PATH = "apk_path"

        /** The attributes read from manifest, application, uses-sdk and overlay. */
        private val MANIFEST_KEYS = arrayOf(
            "package", "versionCode", "versionName", "compileSdkVersion", "installLocation",
            "sharedUserId", "minSdkVersion", "targetSdkVersion", "label", "name", "debuggable",
            "allowBackup", "largeHeap", "extractNativeLibs", "usesCleartextTraffic", "requestLegacyExternalStorage",
            "targetPackage", "isStatic", "priority"
        )

        /**
         * Builds the Intent only; the caller starts it.
         */
        fun start(apkPath: String, context: Context): Intent =
            Intent(context, ManifestActivity::class.java).putExtra(EXTRA_APK_PATH, apkPath)
    }
}
