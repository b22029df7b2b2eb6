/*
 * Reads versionName, or empty when it is null, and the long version code as an Int, both from this
 * app's own package info.
 */
package app.cranberry.core.build_config

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * The installed app's version, read from the package manager.
 */
class QuizAppBuildConfigProvider(private val context: Context) {

    /**
     * Fetched anew on every access, so each version call queries the package manager again.
     */
    private val packageInfo
        get() = context.packageManager.getPackageInfo(context.packageName, 0)

    fun getAppVersionName(): String = packageInfo.versionName.orEmpty()

    fun getAppVersionCode(): Int = PackageInfoCompat.getLongVersionCode(packageInfo).toInt()
}
