package app.cranberry.core.network.injection

import android.content.Context
import app.cranberry.core.app_config.AppConfig
import retrofit2.Retrofit

/**
 * Retrofit.Builder.baseUrl throws IllegalArgumentException unless the URL's path ends in '/', so
 * each environment URL ends that way.
 */
object RetrofitBuilderModule {

    /** The base URL of the environment that AppConfig names (a string resource). */
    @JvmName("provideEnvironmentUrl\$core_release")
    fun provideEnvironmentUrl(appConfig: AppConfig, appContext: Context): String =
        appContext.getString(appConfig.networkEnvironment.baseUrlRes)

    /** A new builder on each call, so services do not share converters or clients. */
    @JvmName("provideRetrofitBuilder\$core_release")
    fun provideRetrofitBuilder(envUrl: String): Retrofit.Builder = Retrofit.Builder().baseUrl(envUrl)
}
