package com.pritalia.peltatec.devinfo.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import com.pritalia.peltatec.devinfo.MainApplication
import com.pritalia.peltatec.devinfo.base.BaseActivity
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.IncludeTitleBinding

/**
 * Shows one web page: the intent's "url", under a title bar with the intent's "title" whose back
 * button closes it.
 */
class WebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        initActivity()
        super.onCreate(savedInstanceState)

        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        val title = IncludeTitleBinding.inflate(layoutInflater, root, true)
        title.titleText.text = intent.getStringExtra("title")
        title.backButton.setOnClickListener { finish() }
        val webView = WebView(this)
        // Height 0 with weight 1 lets the page fill the space below the title.
        root.addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)

        // Without a url extra, the privacy policy is shown.
        webView.loadUrl(intent.getStringExtra("url") ?: privacyPolicyUrl())
    }

    companion object {
        /** The app's privacy policy, a page that ships with the app. */
        fun privacyPolicyUrl(): String = MainApplication.instance.getString(R.string.privacy_policy_url)

        /** Opens the privacy policy. */
        fun start(context: Context) {
            val intent = Intent(context, WebViewActivity::class.java)
            // start always opens the privacy policy with its title.
            intent.putExtra("url", privacyPolicyUrl())
            intent.putExtra("title", context.getString(R.string.privacy_policy))
            context.startActivity(intent)
        }
    }
}
