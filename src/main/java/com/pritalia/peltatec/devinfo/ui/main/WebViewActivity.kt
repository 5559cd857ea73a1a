package com.pritalia.peltatec.devinfo.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import com.pritalia.peltatec.devinfo.MainApplication
import com.pritalia.peltatec.devinfo.base.BaseActivity
import com.peltatec.pixelcraft.deviceinfo.R

/**
 * Shows one web page: the intent's "url", under the intent's "title".
 */
class WebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        initActivity()
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        val webView = WebView(this)
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra("url") ?: privacyPolicyUrl())
    }

    companion object {
        fun privacyPolicyUrl(): String = MainApplication.instance.getString(R.string.privacy_policy_url)

        /** Opens the privacy policy. */
        fun start(context: Context) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", privacyPolicyUrl())
            intent.putExtra("title", context.getString(R.string.privacy_policy))
            context.startActivity(intent)
        }
    }
}
