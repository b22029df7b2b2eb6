package app.cranberry.core.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers that repositories switch to, so tests can hand in their own.
 */
interface CoroutineDispatcherProvider {
    val io: CoroutineDispatcher
}

/**
 * Blocking work runs on the shared Dispatchers.IO pool.
 */
class DefaultCoroutineDispatcherProvider : CoroutineDispatcherProvider {
    override val io: CoroutineDispatcher = Dispatchers.IO
}
