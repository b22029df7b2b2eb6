package app.cranberry.core.addons.di

import app.cranberry.core.addons.api.MandatoryAppAddOn

/**
 * The list AppAddOnsInstaller installs; empty, so installing does nothing.
 */
object AddOnModule {
    /** The app has no mandatory add-ons yet. */
    fun mandatoryAppAddOnList(): List<MandatoryAppAddOn> = emptyList()
}
