package appsetup

import android.app.Application

object AppInitializer {

    /**
     * The body is empty, so calling this any number of times has no effect.
     */
    fun initialize(app: Application) {

        // Nothing to set up.
    }
}
