package app.cranberry.core.network.okHttp.interceptor

import java.util.TimeZone

/** The device time zone, read when asked so a change is picked up. */
class TimeZoneProvider {
    /**
     * Not cached, so a change of the default zone shows on the next call.
     */
    fun currentTimeZone(): TimeZone = TimeZone.getDefault()
}
