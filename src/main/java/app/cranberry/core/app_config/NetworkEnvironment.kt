package app.cranberry.core.app_config

import androidx.annotation.StringRes
import app.cranberry.core.R

/**
 * The servers the app can talk to; each base URL is a string resource (res/values/core.xml).
 */
enum class NetworkEnvironment(@StringRes val baseUrlRes: Int) {
    /**
     * Entry names are what AppConfig stores, so renaming one breaks reading a saved choice.
     */
    DEV(R.string.network_environment_dev_url),
    STAGING(R.string.network_environment_staging_url),
    PROD(R.string.network_environment_prod_url),
}
