package app.cranberry.core.inject.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Binds the base ViewModel key, so the graph's view model map is never empty.
 */
object ViewModelFactoryModule {
    /**
     * An anonymous, empty view model that fills the base key.
     */
    fun getViewModel(): ViewModel = object : ViewModel() {}
}
