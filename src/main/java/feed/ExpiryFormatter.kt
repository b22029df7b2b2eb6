/*
 * Builds an HH:MM:SS countdown for playable items less than twelve hours from expiry and returns
 * null otherwise; parseExpiresAt turns an ISO offset timestamp string into the ZonedDateTime it
 * takes.
 */
package feed

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

object ExpiryFormatter {
    fun formatPlayableCountdown(isPlayable: Boolean?, expiresAtValue: ZonedDateTime?): String? {
        if (isPlayable == null || expiresAtValue == null) return null // not enough data to 'decide' if should show

        val nowMs = ZonedDateTime.now().toInstant().toEpochMilli()
        val expiresMs = expiresAtValue.toInstant().toEpochMilli()
        // An expiry already in the past clamps to zero, so a playable item shows 00:00:00.
        val remainingMs = (expiresMs - nowMs).coerceAtLeast(0)

        val twelveHoursMs = 12L * 60 * 60 * 1000

        return if (isPlayable && remainingMs < twelveHoursMs) {
            // For example, 3,723,000 ms gives 1 hour, 2 minutes and 3 seconds, shown as 01:02:03.
            val hours = remainingMs / (60 * 60 * 1000)
            val minutes = (remainingMs % (60 * 60 * 1000)) / (60 * 1000)
            val seconds = (remainingMs % (60 * 1000)) / 1000
            String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            null
        }
    }

    fun parseExpiresAt(expiresAt: String?): ZonedDateTime? {
        return expiresAt?.let {
            // Input that is malformed or has no offset throws DateTimeParseException instead of
            // returning null.
            ZonedDateTime.parse(expiresAt, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        }
    }
}
