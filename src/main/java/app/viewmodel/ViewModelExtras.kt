/*
 * Holds extras by typed key; EmptyExtras answers null for every key and ignores its values map.
 */
package app.viewmodel

abstract class ViewModelExtras {
    interface ViewModelKey<T>

    val values: MutableMap<ViewModelKey<*>, Any?> = mutableMapOf()

    abstract operator fun <T> get(key: ViewModelKey<T>): T?

    object EmptyExtras : ViewModelExtras() {
        override fun <T> get(key: ViewModelKey<T>): T? = null
    }
}
