package app.cranberry.main.medal

import androidx.lifecycle.ViewModel
import app.cranberry.core.crossfeature.CrossFeatureEventBus
import app.cranberry.medals.MedalEntity
import feed.MedalScreenTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A medal's details: the medal the profile opened (with the tiers the player has and has not
 * earned). The graph also hands it the cross-feature bus; showing the medal needs nothing from it.
 */
class MedalViewModel(
    crossFeatureEventBus: CrossFeatureEventBus,
    private val tracker: MedalScreenTracker,
    medal: MedalEntity,
) : ViewModel() {

    /**
     * The medal is fixed at creation; it is exposed as a StateFlow only so the screen can collect
     * it.
     */
    private val shown = MutableStateFlow(medal)
    val medal: StateFlow<MedalEntity> get() = shown

    /**
     * The flag lives in the view model, which outlives a rotation, so onShown called again by the
     * recreated screen logs nothing.
     */
    private var tracked = false

    /** Logs the screen view once, when the screen first shows. */
    fun onShown() {
        if (tracked) return
        tracked = true
        tracker.trackScreenView()
    }

    interface Factory {
        fun create(medal: MedalEntity): MedalViewModel
    }
}
