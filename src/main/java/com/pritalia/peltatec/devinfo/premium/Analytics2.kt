package com.pritalia.peltatec.devinfo.premium

import com.microsoft.appcenter.analytics.Analytics

/**
 * Usage events, sent through App Center Analytics (which MainActivity starts). Until App Center
 * is started with a valid secret, App Center only logs that it is not configured and drops the
 * event, so the app runs on.
 */
object Analytics2 {
    /**
     * The category names the App Center event and the action goes in as its one property,
     * "action".
     */
    fun logEvent(category: String, action: String) {
        Analytics.trackEvent(category, mapOf("action" to action))
    }

    /**
     * The event has the same shape, but its one property is "name".
     */
    fun eventSimpleName(category: String, name: String) {
        Analytics.trackEvent(category, mapOf("name" to name))
    }
}
