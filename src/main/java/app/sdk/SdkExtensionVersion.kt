package app.sdk

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.RequiresApi

object SdkExtensionVersion {

    /**
     * Returns 0 below Android 11, where SdkExtensions does not exist, so callers get a number they
     * can compare without an API check.
     */
    fun getExtensionVersion(): Int {
        // The level check must run before the holder is touched; reaching the holder first would
        // load SdkExtensions on an older runtime.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionVersionHolder.getVersion()
        } else {
            0
        }
    }

    /**
     * Guarded by [Build.VERSION_CODES.R]
     * The attached class refers to [SdkExtensions]
     * that needs to be loaded lazily to avoid crashes
     * on all SDK levels below 30 (Android 11).
     *
     * Delayed loading is guaranteed by absence of @JvmField,
     * const or inline.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private object ExtensionVersionHolder {
        fun getVersion(): Int = SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES)
    }
}
