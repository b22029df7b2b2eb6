/*
 * Declares the injector that fills MainActivity's fields, and the factory that builds it from an
 * ActivityModule.
 */
package app.cranberry.main

import app.cranberry.core.activity.ActivityModule

interface MainActivityComponent {

    fun inject(activity: MainActivity)

    interface Factory {
        fun create(
            activityModule: ActivityModule
        ): MainActivityComponent
    }
}
