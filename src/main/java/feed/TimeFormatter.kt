/*
 * Date and countdown text helpers for the feed.
 */
package feed

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeFormatter {

    fun formatTimestamp(timestamp: Long, format: String): String {
        val date = Date(timestamp)
        // The pattern is applied in the device's default locale, so month and day names follow the
        // system language.
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        return sdf.format(date)
    }

    fun formatRemainingTime(timestampInSeconds: Long): String {
        // The input is in seconds, so it is scaled to milliseconds before the current time is
        // subtracted.
        val durationInMilliseconds = (timestampInSeconds * 1000L) - System.currentTimeMillis()

        return if (durationInMilliseconds > 0) {
            val formattedTimeInSeconds = durationInMilliseconds.div(1000)
            // formatElapsedTime omits the hour part below one hour, giving 05:30, while 3,725
            // seconds gives 1:02:05.
            DateUtils.formatElapsedTime(formattedTimeInSeconds)
        } else {
            "00:00:00"
        }
    }
}
