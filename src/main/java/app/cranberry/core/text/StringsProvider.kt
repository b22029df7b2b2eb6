package app.cranberry.core.text

import android.app.Application
import androidx.annotation.StringRes

/**
 * Reads string resources for view models, which hold no context.
 */
class StringsProvider(private val application: Application) {
    /**
     * Resolved against the Application, so strings follow the app's configuration, not an
     * activity's.
     */
    fun getString(@StringRes resourceId: Int): String = application.getString(resourceId)
}
