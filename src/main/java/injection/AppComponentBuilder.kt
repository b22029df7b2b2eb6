package injection

import android.app.Application

/** Builds the application graph for [application]. */
class AppComponentBuilder(private val application: Application) {
    /**
     * Each call builds a separate graph from AppComponent's factory.
     */
    fun provideGraph(): AppGraph = AppComponent.factory().create(application)
}
