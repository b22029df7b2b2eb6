/*
 * Installs a default uncaught-exception handler that saves crashes the Facebook SDK classifies as
 * its own. It then hands every exception to the handler that was installed before it. enable also
 * uploads crash reports saved earlier and clears them once the server reports success.
 */
package tc

import android.util.Log

import com.facebook.FacebookSdk
import com.facebook.internal.Utility
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility

import org.json.JSONArray
import org.json.JSONException

class CrashReportHandler private constructor(
    private val previousHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {
    companion object {
        private val TAG: String? = CrashReportHandler::class.java.canonicalName

        private var instance: CrashReportHandler? = null

        @JvmStatic
        @Synchronized
        fun enable() {
            // Cached reports are sent on every call while auto-logging is on, even when the
            // handler is already installed.
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                sendCachedReports()
            }

            if (instance != null) {
                Log.w(TAG, "Already enabled!")
                return
            }

            // Kept so that uncaughtException can pass each exception on after saving its own data.
            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

            instance = CrashReportHandler(previousHandler)

            Thread.setDefaultUncaughtExceptionHandler(instance)
        }

        private fun sendCachedReports() {
            if (Utility.isDataProcessingRestricted) {
                return
            }

            val reportFiles = InstrumentUtility.listExceptionReportFiles()
            val instrumentData = reportFiles.map { InstrumentData.Builder.load(it) }
            // Invalid reports are dropped and the rest are ordered by InstrumentData's compareTo,
            // so the reports sent are the first five in that order.
            val validReports = instrumentData.filter { it.isValid }.sortedWith { l, r -> l.compareTo(r) }

            // Upload at most five reports
            val reportsToSend = JSONArray()
            for (i in 0 until minOf(validReports.size, 5)) {
                reportsToSend.put(validReports[i])
            }

            InstrumentUtility.sendReports("crash_reports", reportsToSend) { response ->
                val error = response.error
                // getBoolean throws JSONException when "success" is missing or not a boolean. That
                // exception is swallowed, and the reports then stay saved for a later enable call.
                try {
                    if (error == null && response.jsonObject?.getBoolean("success") == true) {
                        validReports.forEach { it.clear() }
                    }
                } catch (ignored: JSONException) {
                }
            }
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        if (InstrumentUtility.isSDKRelatedException(e)) {
            ExceptionAnalyzer.execute(e)

            val data = InstrumentData.Builder
                .build(e, InstrumentData.Type.CrashReport)
            data.save()
        }

        previousHandler?.uncaughtException(t, e)
    }
}
