package app.cranberry.core.inject.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import javax.inject.Provider

/**
 * Builds the fragments the graph binds with their dependencies; any other fragment through its
 * no-argument constructor.
 */
class CompositeFragmentFactory(
    private val map: Map<Class<out Fragment>, @JvmSuppressWildcards Provider<Fragment>>,
) : FragmentFactory() {
    /**
     * Looked up by exact class: a subclass of a bound fragment goes through its no-argument
     * constructor.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        map[loadFragmentClass(classLoader, className)]?.get() ?: super.instantiate(classLoader, className)
}
