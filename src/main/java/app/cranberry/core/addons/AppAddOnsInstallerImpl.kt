/*
 * Runs each mandatory add-on's install on the application, one after another in list order; an
 * empty list installs nothing.
 */
package app.cranberry.core.addons

import android.app.Application
import app.cranberry.core.addons.api.AppAddOnsInstaller
import app.cranberry.core.addons.api.MandatoryAppAddOn

/** Installs the add-ons in list order. */
class AppAddOnsInstallerImpl : AppAddOnsInstaller {
    override fun install(application: Application, addOns: List<MandatoryAppAddOn>) {
        addOns.forEach { it.install(application) }
    }
}
