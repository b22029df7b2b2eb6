/*
 * Sets up the App Check token and then starts watching resumed activities, but only once onCreate
 * is called. The watch is cancelled with viewModelScope when the view model is cleared.
 */
package app.cranberry.quizapp.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.cranberry.core.network.session.AppCheckProvider

import appsetup.ResumedActivityWatcher

import kotlinx.coroutines.launch

class QuizAppApplicationViewModel(
    private val appCheckProvider: AppCheckProvider,
    private val securityHandler: ResumedActivityWatcher,
) : ViewModel() {

    fun onCreate() {
        appCheckProvider.setupAppCheckToken()

        viewModelScope.launch { securityHandler.observeResumedActivity() }
    }
}
