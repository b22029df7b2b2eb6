package app.cranberry.core.inject.fragment

import androidx.fragment.app.Fragment

/**
 * Binds the base Fragment key, so the graph's fragment map is never empty.
 */
object FragmentFactoryModule {
    /**
     * Each call returns a new, empty Fragment for the base key.
     */
    fun getFragment(): Fragment = Fragment()
}
