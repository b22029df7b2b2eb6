package app.cranberry.core.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** Collects the flow while the owner is at least started; collection stops below that. */
fun <T> Flow<T>.launchWhenStartedIn(owner: LifecycleOwner): Job = launchWhen(owner, Lifecycle.State.STARTED)

/** Collects the flow while the owner is at least created. */
fun <T> Flow<T>.launchWhenCreatedIn(owner: LifecycleOwner): Job = launchWhen(owner, Lifecycle.State.CREATED)

/**
 * repeatOnLifecycle cancels collection when the owner drops below the state, restarts it from
 * scratch when it returns, and ends when the owner is destroyed.
 */
private fun <T> Flow<T>.launchWhen(owner: LifecycleOwner, state: Lifecycle.State): Job =
    owner.lifecycleScope.launch { owner.repeatOnLifecycle(state) { collect() } }
