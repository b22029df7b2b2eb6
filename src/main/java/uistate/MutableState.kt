package uistate

/** Compose's observable value holder, under the name view entities import it by. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
