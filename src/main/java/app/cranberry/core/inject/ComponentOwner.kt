package app.cranberry.core.inject

/**
 * A class that holds the graph it was injected from.
 */
interface ComponentOwner<C> {
    /**
     * BaseApplication sets this to the application graph when the app implements it.
     */
    var component: C
}
