package app.cranberry.core.addons.api

import android.app.Application

/**
 * Something the app installs at start-up before anything else uses it.
 */
interface MandatoryAppAddOn {
    /**
     * Sets itself up against the given application.
     */
    fun install(application: Application)
}
