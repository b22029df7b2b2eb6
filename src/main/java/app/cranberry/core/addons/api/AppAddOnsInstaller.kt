/*
 * Installs a list of mandatory add-ons into the application.
 */
package app.cranberry.core.addons.api

import android.app.Application

interface AppAddOnsInstaller {
    fun install(application: Application, addOns: List<MandatoryAppAddOn>)
}
