package app.cranberry.quizapp.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.cranberry.core.network.session.AppCheckProvider

import fa.SectionView

import kotlinx.coroutines.launch

class QuizAppApplicationViewModel(
    private val appCheckProvider: AppCheckProvider,
    private val securityHandler: SectionView,
) : ViewModel() {

    /**
     * The App Check token is set up synchronously before the security check is launched.
     */
    fun onCreate() {
        appCheckProvider.setupAppCheckToken()

        viewModelScope.launch { securityHandler.observeResumedActivity() }
    }
}
