/*
 * Turns a list of app packages into display items, one for each entry whose package is installed.
 * toAppItems checks each package name with AppUtils.isAppInstalled, then builds the item from
 * three when lookups for label, logo and colour. Each lookup has no else branch, so a new
 * AppPackage value needs a branch in all three.
 */
package k8

import androidx.compose.ui.graphics.Color
import app.cranberry.design.R.drawable
import app.cranberry.main.common.AppPackage
import app.newgame.NewGameInstalledApp
import j6.AppUtils

open class AppItemMapper(private val appUtils: AppUtils) {

    private fun labelOf(appPackage: AppPackage): String = when (appPackage) {
        AppPackage.WHATSAPP -> "WhatsApp"
        AppPackage.MESSENGER -> "Messenger"
        AppPackage.INSTAGRAM -> "Instagram"
    }

    /** Logo drawable for each app. */
    private fun iconOf(appPackage: AppPackage): Int = when (appPackage) {
        AppPackage.WHATSAPP -> drawable.logo_app_whatsapp
        AppPackage.MESSENGER -> drawable.logo_app_messenger
        AppPackage.INSTAGRAM -> drawable.logo_app_instagram
    }

    /** Colour associated with each app. */
    private fun colorOf(appPackage: AppPackage): Color = when (appPackage) {
        // Each colour is an ARGB long whose leading 0xFF byte makes it fully opaque.
        AppPackage.WHATSAPP -> Color(0xFF25D366)
        AppPackage.MESSENGER -> Color(0xFF0084FF)
        AppPackage.INSTAGRAM -> Color(0xFF8134AF)
    }

    /**
     * Maps the given [AppPackage] list to display items,
     * keeping only the apps that are installed on the device.
     */
    fun toAppItems(appPackages: List<AppPackage>): List<NewGameInstalledApp> =
        appPackages
            .filter { appUtils.isAppInstalled(it.packageName) }
            .map {
                // Items keep the input order, and duplicate inputs give duplicate items, since
                // filter and map neither sort nor drop repeats.
                NewGameInstalledApp(
                    appPackage = it.packageName,
                    icon = iconOf(it),
                    name = labelOf(it),
                    backgroundColor = colorOf(it),
                )
            }
}
