package com.pritalia.peltatec.devinfo.widget

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import com.peltatec.pixelcraft.deviceinfo.R
import com.peltatec.pixelcraft.deviceinfo.databinding.NetworkDialogBinding

/**
 * Bottom sheet with the public-IP lookup's result (dialog_network).
 */
class PublicIPBottomView(
    context: Context,
    private var ip: String,
    private var isp: String,
    private var country: String,
    private var organization: String,
    private var timezone: String
) : BottomPopupView(context) {

    /**
     * Stays null until onCreate binds the content; until then update only stores the values.
     */
    private var binding: NetworkDialogBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_network

    override fun onCreate() {
        super.onCreate()
        // The popup's first child is the content inflated from getImplLayoutId.
        binding = NetworkDialogBinding.bind(getChildAt(0))
        showInfo()
    }

    /**
     * The values show at once if the sheet is created, otherwise at onCreate.
     */
    fun update(ip: String, isp: String, country: String, organization: String, timezone: String) {
        this.ip = ip
        this.isp = isp
        this.country = country
        this.organization = organization
        this.timezone = timezone
        showInfo()
    }

    private fun showInfo() {
        val b = binding ?: return
        // The loading indicator goes away as soon as any values are shown, including the
        // constructor's.
        b.loading.visibility = View.GONE
        b.publicIpAddress.text = ip
        b.isp.text = labelled(R.string.isp, isp)
        b.country.text = labelled(R.string.country, country)
        b.organization.text = labelled(R.string.organization, organization)
        b.timezone.text = labelled(R.string.timezone, timezone)
    }

    private fun labelled(label: Int, value: String): String {
        // Joins the label text and the value through the label_value format string.
        return context.getString(R.string.label_value, context.getString(label), value)
    }
}
