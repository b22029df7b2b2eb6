package app.cranberry.core.graph

import app.cranberry.core.inject.fragment.CompositeFragmentFactory
import app.cranberry.core.inject.viewmodel.CompositeViewModelFactory

/**
 * A dependency graph: the application graph and each session graph.
 */
interface Graph {
    /**
     * Activities install it as their FragmentManager's fragment factory.
     */
    fun getCompositeFragmentFactory(): CompositeFragmentFactory
    fun getCompositeViewModelFactory(): CompositeViewModelFactory
}
