/*
 * Verifies an emailed code once for each view model instance. The init block launches verify(),
 * which calls EmailVerifyRepository.verifyEmail and turns its Result into one
 * EmailVerifyResultViewEntity. State starts at Loading and is set to Result once the call returns.
 * Success and failure differ only in icon, color and texts. Both outcomes share one click handler,
 * which posts the Finish event on the store.
 */
package app.cranberry.main.email_verify

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cranberry.core.crossfeature.CrossFeatureEventBus
import app.cranberry.core.flow.EventWrapper
import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.flow.StoreFlow
import app.cranberry.core.network.Result
import app.cranberry.core.network.errors.mapToUserFacingErrorType
import app.cranberry.core.text.StringsProvider
import app.cranberry.design.R
import app.cranberry.main.email_verify.api.EmailVerifyRepository
import app.crouton.CroutonMessage
import app.design.theme.Colors
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import emailverify.EmailVerifyAnalytics
import emailverify.EmailVerifyResultViewEntity
import kotlinx.coroutines.launch

/**
 * Result carries the view entity built from the outcome of the single verification call.
 */
sealed interface EmailVerifyViewState {
    data object Loading : EmailVerifyViewState
    data class Result(val viewEntity: EmailVerifyResultViewEntity) : EmailVerifyViewState
}

sealed interface EmailVerifyEvent {
    data object Finish : EmailVerifyEvent
}

/**
 * Sends the code of the mailed verification link as soon as it is built, then shows whether the
 * server took it; the result's button closes the screen.
 */
class EmailVerifyViewModel @AssistedInject constructor(
    @Assisted private val code: String,
    private val crossFeatureEventBus: CrossFeatureEventBus,
    private val emailVerifyRepository: EmailVerifyRepository,
    private val stringsProvider: StringsProvider,
    private val tracking: EmailVerifyAnalytics,
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(code: String): EmailVerifyViewModel
    }

    private val store = MutableStoreFlow<EmailVerifyViewState, EmailVerifyEvent>(EmailVerifyViewState.Loading)
    val state: StoreFlow<EmailVerifyViewState, EmailVerifyEvent>
        get() = store.asStoreFlow()

    init {
        // Runs once, when the view model is created. If the view model is cleared before the call
        // returns, viewModelScope cancels it and the state stays Loading.
        viewModelScope.launch { verify() }
    }

    private suspend fun verify() {
        // Built once and shared by both outcomes. Each click replaces the store's event with a new
        // EventWrapper holding Finish.
        val finish = { store._event.value = EventWrapper(EmailVerifyEvent.Finish, false) }
        // On failure the exception is mapped to a user-facing error type, and only the crouton
        // entity's description is kept. The title stays fixed while the text names the cause.
        val viewEntity = when (val result = emailVerifyRepository.verifyEmail(code)) {
            is Result.Success -> EmailVerifyResultViewEntity(
                iconResId = R.drawable.ic_circle_done,
                iconColor = Colors.accent,
                title = stringsProvider.getString(R.string.app_email_verify_success_title),
                description = stringsProvider.getString(R.string.app_email_verify_success_description),
                onClick = finish,
            )
            is Result.Failure -> EmailVerifyResultViewEntity(
                iconResId = R.drawable.ic_error,
                iconColor = Colors.error,
                title = stringsProvider.getString(R.string.app_email_verify_failure_title),
                description = CroutonMessage.toErrorEntity(mapToUserFacingErrorType(result.exception)).description,
                onClick = finish,
            )
        }
        // Set only after the call has returned, whether it succeeded or failed.
        store.set(EmailVerifyViewState.Result(viewEntity))
    }
}
