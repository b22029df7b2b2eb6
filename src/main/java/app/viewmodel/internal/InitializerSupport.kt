package app.viewmodel.internal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodel.InitializerViewModelFactory
import app.viewmodel.ViewModelInitializer
import kotlin.reflect.KClass

/**
 * The shared steps of the view model factories: the default store key, and creation through the
 * initializer registered for a class.
 */
internal object InitializerSupport {
    /**
     * This prefix matches the lifecycle library's default key, so keys built here equal the ones
     * its ViewModelProvider uses.
     */
    private const val DEFAULT_KEY_PREFIX = "androidx.lifecycle.ViewModelProvider.DefaultKey"

    fun <T : ViewModel> defaultKey(modelClass: KClass<T>): String {
        // Local and anonymous classes have no canonical name, so they cannot be keyed.
        val canonicalName = requireNotNull(modelClass.java.canonicalName) {
            "Local and anonymous classes can not be ViewModels"
        }
        // For example, a.b.FooViewModel becomes
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.FooViewModel".
        return "$DEFAULT_KEY_PREFIX:$canonicalName"
    }

    /**
     * The initializers keep the collection's iteration order, which decides the winner when two
     * share a class.
     */
    fun buildFactory(initializers: Collection<ViewModelInitializer<*>>): ViewModelProvider.Factory =
        InitializerViewModelFactory(*initializers.toTypedArray())

    /** Runs the first initializer registered for [modelClass]; throws when there is none. */
    @Suppress("UNCHECKED_CAST")
    fun <VM : ViewModel> createViewModel(
        modelClass: KClass<VM>,
        extras: CreationExtras,
        vararg initializers: ViewModelInitializer<*>
    ): VM {
        // The first match wins. The unchecked cast relies on each initializer building an instance
        // of its own clazz.
        val viewModel = initializers.firstOrNull { it.clazz == modelClass }?.initializer?.invoke(extras) as VM?
        return requireNotNull(viewModel) { "No initializer set for given class ${modelClass.nameOf()}" }
    }

    object ViewModelKeys {
        /** The store key a view model is kept under, as the lifecycle library's factories read it. */
        val key: CreationExtras.Key<String> = ViewModelProvider.VIEW_MODEL_KEY
    }
}

/** The class's qualified name, for messages. */
internal fun KClass<*>.nameOf(): String = qualifiedName ?: toString()
