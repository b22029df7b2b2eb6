package app.cranberry.core.inject.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Builds any view model the graph binds, looked up by its class.
 */
class CompositeViewModelFactory(
    private val map: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Exact class lookup; an unbound class throws IllegalArgumentException naming it.
        val provider = requireNotNull(map[modelClass]) { "No view model bound for ${modelClass.name}" }
        // Unchecked cast; the map's binding decides the type.
        return provider.get() as T
    }
}
