/*
 * Removes events and event parameters that the fetched app settings mark as deprecated. enable
 * turns filtering on and loads rules from the restrictive-data JSON; filterParams and filterEvents
 * then read the shared rules list and deprecatedEvents set, and return early until enable has run.
 * Every entry point first checks CrashShieldHandler and hands throwables to it instead of letting
 * them escape.
 */
package eventfilter

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

import org.json.JSONObject

/**
 * Filters deprecated params & events
 */
object DeprecatedParamFilter {
    private var enabled = false
    private val rules: MutableList<DeprecatedRule> = ArrayList()
    /**
     * Unlike rules, this set is not cleared on reload, so event names accumulate across loads.
     */
    private val deprecatedEvents: MutableSet<String> = HashSet()

    /**
     * Enable deprecated param filter and update rules
     */
    @JvmStatic
    fun enable() {
        if (CrashShieldHandler.isObjectCrashing(DeprecatedParamFilter::class.java)) {
            return
        }
        try {
            // The flag is set before loading, so filtering stays on even when loading finds no
            // settings or fails.
            enabled = true
            loadRules()
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, DeprecatedParamFilter::class.java)
        }
    }

    /**
     * Synchronized so concurrent loads do not interleave clearing and refilling rules; the filter
     * methods do not take this lock.
     */
    @Synchronized
    private fun loadRules() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            // A null settings result returns early and keeps the previously loaded rules.
            val appSettings =
                FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false)
                    ?: return
            val jsonStr = appSettings.restrictiveDataSetting
            // An empty string, or JSON that fails to parse, leaves rules as they were, because
            // clear only runs after parsing succeeds.
            if (jsonStr != null && jsonStr.length > 0) {
                val jsonObject = JSONObject(jsonStr)
                rules.clear()
                val eventIter = jsonObject.keys()
                var eventKey: String
                var ruleJsonObject: JSONObject?
                while (eventIter.hasNext()) {
                    eventKey = eventIter.next()
                    // A value that is not an object throws JSONException, caught silently below,
                    // which ends the loop with only the rules read so far.
                    ruleJsonObject = jsonObject.getJSONObject(eventKey)
                    if (ruleJsonObject != null) {
                        // Example:
                        // {"purchase":{"is_deprecated_event":true},"login":{"deprecated_param":["pw"]}}
                        // adds purchase to deprecatedEvents and a login rule listing pw.
                        if (ruleJsonObject.optBoolean("is_deprecated_event")) {
                            deprecatedEvents.add(eventKey)
                        } else {
                            // Without a deprecated_param array the rule keeps an empty list and
                            // removes nothing.
                            val jsonParams = ruleJsonObject.optJSONArray("deprecated_param")
                            val deprecateParams: MutableList<String> = ArrayList()
                            val rule = DeprecatedRule(eventKey, deprecateParams)
                            if (jsonParams != null) {
                                rule.deprecateParams =
                                    Utility.jsonArrayToStringList(jsonParams)
                            }
                            rules.add(rule)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            /*no op*/
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }
    }

    /**
     * Remove deprecated param keys from parameters
     * @param parameters input parameters
     * @param eventName  input event name
     */
    @JvmStatic
    fun filterParams(
        parameters: MutableMap<String, String>,
        eventName: String
    ) {
        if (CrashShieldHandler.isObjectCrashing(DeprecatedParamFilter::class.java)) {
            return
        }
        try {
            if (enabled == false) {
                return
            }
            // Both are copied, so removing keys from parameters does not disturb the loop and the
            // rules are walked as a snapshot.
            val keys: List<String> = ArrayList(parameters.keys)
            val iter: List<DeprecatedRule> = ArrayList(rules)
            for (rule in iter) {
                if (rule.eventName == eventName) {
                    for (key in keys) {
                        // Example: for login with keys pw and id and a login rule listing pw, only
                        // pw is removed.
                        if (rule.deprecateParams.contains(key)) {
                            parameters.remove(key)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, DeprecatedParamFilter::class.java)
        }
    }

    /**
     * Remove deprecated events from the list
     */
    @JvmStatic
    fun filterEvents(events: MutableList<AppEvent>) {
        if (CrashShieldHandler.isObjectCrashing(DeprecatedParamFilter::class.java)) {
            return
        }
        try {
            if (enabled == false) {
                return
            }
            // Removing through the iterator lets the list shrink while it is being walked.
            val eventsIterator = events.iterator()
            while (eventsIterator.hasNext()) {
                val event = eventsIterator.next()
                if (deprecatedEvents.contains(event.name)) {
                    eventsIterator.remove()
                }
            }
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, DeprecatedParamFilter::class.java)
        }
    }

    class DeprecatedRule constructor(
        val eventName: String,
        var deprecateParams: List<String>
    )
}
