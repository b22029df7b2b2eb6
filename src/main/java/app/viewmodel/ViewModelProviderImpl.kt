/*
 * Returns the view model stored in a ViewModelStore under a key, and creates and stores one
 * through the factory when none fits. The store, factory and base extras are fixed when the
 * provider is built.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass
import app.viewmodel.internal.InitializerSupport

/**
 * An independent implementation of [ViewModelProvider]. The [getViewModel] function uses
 * [InitializerSupport.defaultKey] as the default key.
 */
class ViewModelProviderImpl(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: CreationExtras
) {

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getViewModel(
        modelClass: KClass<T>,
        key: String = InitializerSupport.defaultKey(modelClass)
    ): T {
        val viewModel = store[key]
        // isInstance is false for null, so a missing entry, or an entry of another class under the
        // same key, leads to creation, and the new model replaces the old entry in the store.
        return if (modelClass.isInstance(viewModel)) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                // The !! cannot fail here because isInstance has already ruled out null.
                factory.onRequery(viewModel!!)
            }
            viewModel as T
        } else {
            // The extras are copied into a new MutableCreationExtras with the key added, so the
            // factory can read the storage key without changing the shared extras.
            MutableCreationExtras(extras).apply {
                set(InitializerSupport.ViewModelKeys.key, key)
            }.let {
                // The model is created through ViewModelCreator, which falls back to older create
                // overloads when the factory lacks the newer ones.
                ViewModelCreator.create(factory, modelClass, it)
            }.also { store.put(key, it) }
        }
    }
}
