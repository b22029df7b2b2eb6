/*
 * Exposes the Application as the graph's Context and builds AppConfig from that context.
 */
package app.cranberry.core.app

import android.app.Application
import android.content.Context
import app.cranberry.core.app_config.AppConfig

object ApplicationModule {
    fun provideContext(app: Application): Context = app

    fun provideAppConfig(appContext: Context): AppConfig = AppConfig(appContext)
}
