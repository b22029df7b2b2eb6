package u0

/** Compose's MutableState, under the name the view entities import. */
typealias l0_2<T> = androidx.compose.runtime.MutableState<T>
