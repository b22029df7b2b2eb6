package navigation2

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the back stack and the set of entries mid-transition as separate StateFlows. Back-stack
 * writes go through the lock, while transition-set updates do not.
 */
internal abstract class BackStackNavigator {
    var restored = false

    private val backStackState = MutableStateFlow(emptyList<NavBackStackEntry>())

    private val transitionState = MutableStateFlow(emptySet<NavBackStackEntry>())

    val backStack: StateFlow<List<NavBackStackEntry>> = backStackState.asStateFlow()

    /**
     * A fair lock, so waiting threads get the lock in arrival order.
     */
    private val lock = ReentrantLock(true)

    val transitionEntries: StateFlow<Set<NavBackStackEntry>> = transitionState.asStateFlow()

    abstract fun createBackStackEntry(
        destination: NavDestination,
        arguments: Bundle?,
    ): NavBackStackEntry

    open fun removeFromTransition(entry: NavBackStackEntry) {
        transitionState.value = transitionState.value - entry
    }

    open fun replaceEntry(backStackEntry: NavBackStackEntry) {
        lock.withLock {
            val list = backStackState.value.toMutableList()
            // Matches on id rather than equality. If nothing matches, indexOfLast returns -1 and
            // the assignment below throws IndexOutOfBoundsException.
            val index = list.indexOfLast { it.id == backStackEntry.id }
            list[index] = backStackEntry
            backStackState.value = list
        }
    }

    open fun popWithTransition(backStackEntry: NavBackStackEntry) {
        // Throws NoSuchElementException when no stacked entry matches. Both the old and the
        // replacing entry are marked as transitioning before the swap.
        val entry = backStackState.value.last { it.id == backStackEntry.id }
        transitionState.value = transitionState.value + entry + backStackEntry
        replaceEntry(backStackEntry)
    }

    open fun popBackStackUntil(
        popUpTo: NavBackStackEntry,
        saveState: Boolean,
    ) {
        lock.withLock {
            val currentState = backStackState.value
            // Keeps only the entries below the first one equal to popUpTo, dropping popUpTo and
            // everything above it. For example, [A, B, C, D] popped to C leaves [A, B]. If popUpTo
            // is absent, the stack is unchanged.
            backStackState.value = currentState.takeWhile { it != popUpTo }
        }
    }

    open fun popUpToEntry(
        popUpTo: NavBackStackEntry,
        saveState: Boolean,
    ) {
        // Already transitioning and already removed from the back stack
        if (transitionState.value.any { it === popUpTo } && backStackState.value.none { it === popUpTo }
        ) {
            return
        }

        // Mark the popped entry as transitioning
        transitionState.value = transitionState.value + popUpTo
        val currentStack = backStackState.value
        // The nearest entry below popUpTo, which becomes visible after the pop
        val backEntryChangingState =
            currentStack.lastOrNull { it != popUpTo && currentStack.lastIndexOf(it) < currentStack.lastIndexOf(popUpTo) }
        if (backEntryChangingState != null) {
            transitionState.value = transitionState.value + backEntryChangingState
        }
        // Handle the final state change
        popBackStackUntil(popUpTo, saveState)
    }

    open fun addToTransition(entry: NavBackStackEntry) {
        transitionState.value = transitionState.value + entry
    }

    open fun pushEntry(backStackEntry: NavBackStackEntry) {
        lock.withLock {
            // += reads and then writes the value, so the lock keeps this atomic against the other
            // locked writers.
            backStackState.value += backStackEntry
        }
    }

    open fun pushWithTransition(backStackEntry: NavBackStackEntry) {
        // Already transitioning and already on the back stack
        if (transitionState.value.any { it === backStackEntry } && backStackState.value.any { it === backStackEntry }) {
            return
        }
        // Mark the currently visible entry as transitioning
        backStackState.value.lastOrNull()?.let { visibleEntry ->
            transitionState.value = transitionState.value + visibleEntry
        }
        // Mark the new entry as transitioning, then push it
        transitionState.value = transitionState.value + backStackEntry
        // Both the previously visible entry and the new one are marked as transitioning before the
        // push.
        pushEntry(backStackEntry)
    }
}
