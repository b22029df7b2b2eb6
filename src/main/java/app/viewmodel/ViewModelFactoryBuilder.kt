package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import app.viewmodel.internal.InitializerSupport
import app.viewmodel.internal.nameOf

/**
 * A builder that creates a [ViewModelProvider.Factory] instance.
 */
class ViewModelFactoryBuilder {

    /**
     * A map containing list of [ViewModelInitializer] for this builder.
     */
    private val initializers = mutableMapOf<KClass<*>, ViewModelInitializer<*>>()

    /**
     * Adds a new view model initializer with given [clazz] and [initializer] to the builder.
     * Throws an [IllegalArgumentException] if a initializer already exist with given [clazz].
     */
    fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: CreationExtras.() -> T
    ) {
        // Only one initializer per class is allowed; registering the same class twice fails
        // instead of replacing the first.
        require(clazz !in initializers) {
            "A `initializer` with the same `clazz` has already been added: ${clazz.nameOf()}."
        }
        // Because this map is keyed by class, build passes at most one initializer per ViewModel
        // type.
        initializers[clazz] = ViewModelInitializer(clazz, initializer)
    }

    /** Creates a [ViewModelProvider.Factory] instance. */
    internal fun build(): ViewModelProvider.Factory =
        InitializerSupport.buildFactory(initializers.values)
}
