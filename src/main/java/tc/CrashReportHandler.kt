package tc

import android.util.Log

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.InstrumentData

import org.json.JSONArray
import org.json.JSONException

import pc.u0_2

import rc.b_2
import rc.j_2

/**
 * Records qualifying crashes, then always passes the exception on to the handler that was
 * installed before it.
 */
class CrashReportHandler private constructor(
    private val previousHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {
    companion object {
        private val TAG: String? = CrashReportHandler::class.java.canonicalName

        private var instance: CrashReportHandler? = null

        @JvmStatic
        @Synchronized
        fun enable() {
            // Runs on every call, including repeated ones that install nothing.
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                sendCachedReports()
            }

            // Installing twice would make the new handler chain to the previous instance, so a
            // second call only warns.
            if (instance != null) {
                Log.w(TAG, "Already enabled!")
                return
            }

            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

            instance = CrashReportHandler(previousHandler)

            Thread.setDefaultUncaughtExceptionHandler(instance)
        }

        private fun sendCachedReports() {
            if (u0_2.b0()) {
                return
            }

            val reportFiles = j_2.p()
            val instrumentData = reportFiles.map { InstrumentData.a_2.d(it) }
            val validReports = instrumentData.filter { it.f() }.sortedWith { l, r -> l.b(r) }

            // Upload at most five reports
            val reportsToSend = JSONArray()
            for (i in 0 until minOf(validReports.size, 5)) {
                reportsToSend.put(validReports[i])
            }

            j_2.s("crash_reports", reportsToSend) { response ->
                val error = response.b()
                try {
                    // getBoolean throws JSONException when "success" is missing or not a boolean;
                    // the reports are then left as they are.
                    if (error == null && response.d()?.getBoolean("success") == true) {
                        validReports.forEach { it.a() }
                    }
                } catch (ignored: JSONException) {
                }
            }
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        if (j_2.j(e)) {
            b_2.c(e)

            val data = InstrumentData.a_2
                .b(e, InstrumentData.Type.CrashReport)
            data.g()
        }

        // Runs even when the exception was not recorded, so the previous crash behaviour is kept.
        previousHandler?.uncaughtException(t, e)
    }
}
