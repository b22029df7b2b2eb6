package app.cranberry.core.inject

/**
 * Holds the application graph and the session graph, which BaseApplication builds in onCreate,
 * for classes that the graph cannot inject (activities, services, the application itself).
 */
class ComponentAccessor private constructor() {

    companion object Default {
        /** The application graph. */
        @get:JvmName("singletonGraph")
        lateinit var fromSingleton: Any

        /** The session graph. */
        @get:JvmName("sessionGraph")
        lateinit var fromSessionScope: Any

        /**
         * Reading before BaseApplication.onCreate throws UninitializedPropertyAccessException; a
         * wrong T fails with ClassCastException at the caller.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> getFromSingleton(): T = fromSingleton as T

        @Suppress("UNCHECKED_CAST")
        fun <T> getFromSessionScope(): T = fromSessionScope as T
    }
}
