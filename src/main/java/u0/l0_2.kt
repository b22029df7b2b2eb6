package u0

/** Compose's MutableState, under the name some view entities import it by. */
@Suppress("ClassName")
typealias l0_2<T> = androidx.compose.runtime.MutableState<T>
