/*
 * Decides whether the tracking consent prompt should be shown and records the user's choice. Init
 * checks a stored flag and, if the prompt has not been shown yet, puts a ShowConsentDialog event
 * into the store that MainActivity observes. Accepting and declining both mark the prompt as shown
 * and store the analytics preference. Accepting also turns on Facebook SDK auto-logging,
 * advertiser ID collection and auto-init.
 */
package app.cranberry.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cranberry.core.flow.EventWrapper
import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.flow.StoreFlow
import app.cranberry.navigation.core.NavigationDestination
import com.facebook.FacebookSdk
import kotlinx.coroutines.launch
import app.cranberry.prefs.PreferencesRepository
import tracking.Tracking

class MainViewModel(
    private val preferencesRepository: PreferencesRepository,
    private val tracking: Tracking
) : ViewModel() {

    private val mutableNavigation = MutableLiveData<NavigationDestination>()
    val navigation: LiveData<NavigationDestination> = mutableNavigation

    /**
     * Starts as Hidden; this class writes only the store's event value.
     */
    private val store = MutableStoreFlow<DialogState, DialogCommand>(DialogState.Hidden)

    private fun enableTrackingAndAnalytics() {
        preferencesRepository.setTrackingConsentDisplayed(true)
        preferencesRepository.setAnalyticsPref(true)
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        FacebookSdk.setAdvertiserIDCollectionEnabled(true)
        FacebookSdk.setAutoInitEnabled(true)
    }

    /**
     * Leaves the Facebook SDK settings untouched; only the two preferences change.
     */
    private fun denyAnalytics() {
        preferencesRepository.setTrackingConsentDisplayed(true)
        preferencesRepository.setAnalyticsPref(false)
    }

    private suspend fun emitConsentPromptIfNeeded() {
        // Once either choice sets this flag, later Init actions emit nothing.
        if (!preferencesRepository.isTrackingConsentHasBeenDisplayed) {
            store._event.value = EventWrapper(DialogCommand.ShowConsentDialog, false)
        }
    }

    fun dispatch(action: MainAction) {
        // Each action runs in its own coroutine on viewModelScope.
        viewModelScope.launch {
            when (action) {
                MainAction.Init -> {
                    emitConsentPromptIfNeeded()
                }

                MainAction.TrackingConsentDecline -> {
                    denyAnalytics()
                }

                MainAction.TrackingConsentAccept -> {
                    enableTrackingAndAnalytics()
                }
            }
        }
    }

    fun getStateFlow(): StoreFlow<DialogState, DialogCommand> {
        // Hands out a read-only view, so only this class can emit events.
        return store.asStoreFlow()
    }

}
