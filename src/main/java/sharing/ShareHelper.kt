package sharing

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

/**
 * Shares a text with a link: through the system share sheet, or straight to one installed app.
 */
open class ShareHelper(private val context: Context) {

    /**
     * A missing package throws NameNotFoundException, which reads as false.
     */
    fun isAppInstalled(packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** The share sheet for [url], after [text] when there is one. */
    fun shareProfile(from: Context, url: String, text: String?) {
        from.startActivity(Intent.createChooser(sendIntent(url, text), null))
    }

    /** The app [appPackage] opened on [url] with [text]; the share sheet if it cannot take it. */
    fun openInstalledApp(from: Context, appPackage: String, url: String, text: String?) {
        try {
            from.startActivity(sendIntent(url, text).setPackage(appPackage))
        } catch (e: ActivityNotFoundException) {
            shareProfile(from, url, text)
        }
    }

    /**
     * Text "Play!" and url U give "Play! U"; a null text gives just U.
     */
    private fun sendIntent(url: String, text: String?) = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, listOfNotNull(text, url).joinToString(" "))
}
