/*
 * Runs the forgot-password flow, handling each dispatched action in a viewModelScope coroutine.
 * Init must come first: it fills the email field, builds the lateinit viewEntity around the
 * emailField and loading states, and switches the store from Empty to Content. EmailChanged
 * rewrites emailField as Text, Error or Empty after validation. Submit only sends a reset request
 * while the field is Text. Whether the request succeeds or fails, loading is cleared, a global
 * crouton is shown and a Dismiss event closes the screen.
 */
package app.cranberry.forgot_password

import android.text.TextUtils
import android.util.Patterns
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cranberry.core.flow.EventWrapper
import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.flow.StoreFlow
import app.cranberry.core.network.Result
import app.cranberry.core.network.errors.mapToUserFacingErrorType
import app.cranberry.core.text.StringsProvider
import app.cranberry.design.R
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.forgot_password.api.ForgotPasswordRepository
import app.cranberry.prefs.AppRepository
import app.crouton.CroutonHost
import app.crouton.CroutonMessage
import screen.ForgotPasswordViewEntity
import screen.ForgotPasswordAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch

/**
 * Keeps the email field and loading flag as Compose state inside one ForgotPasswordViewEntity, and publishes
 * Content state and Dismiss events through the store.
 */
class ForgotPasswordViewModel(
    private val environmentUrl: String,
    private val appRepository: AppRepository,
    private val forgotPasswordRepository: ForgotPasswordRepository,
    private val globalCrouton: CroutonHost,
    private val stringsProvider: StringsProvider,
    val tracking: ForgotPasswordAnalytics
) : ViewModel() {

    private val store = MutableStoreFlow<ForgotPasswordViewState, ForgotPasswordEvent>(
        initialState = ForgotPasswordViewState.Empty
    )

    /**
     * Assigned only in initialize; submit reads the email through it, so Init must run before any
     * Submit that finds a Text email.
     */
    private lateinit var viewEntity: ForgotPasswordViewEntity
    /**
     * Starts as Blank, which differs from the Empty state validateEmail sets when the user clears
     * the field; neither state allows a submit.
     */
    private var emailField = mutableStateOf<TextFieldViewState>(TextFieldViewState.Blank)
    private var loading = mutableStateOf(false)

    val state: StoreFlow<ForgotPasswordViewState, ForgotPasswordEvent>
        get() = store.asStoreFlow()

    /**
     * Each action gets its own coroutine on viewModelScope, which is cancelled when the ViewModel
     * is cleared.
     */
    fun dispatch(action: ForgotPasswordAction) {
        viewModelScope.launch {
            when (action) {
                is ForgotPasswordAction.Init -> initialize(action.email)
                is ForgotPasswordAction.EmailChanged -> validateEmail(action.text)
                is ForgotPasswordAction.Submit -> submit()
            }
        }
    }

    private fun initialize(email: String?) {
        // A null email leaves the field in its current state, which is Blank on first start.
        email?.let {
            emailField.value = TextFieldViewState.Text(email)
        }
        // The ForgotPasswordViewEntity holds these same MutableState objects, so later writes to emailField and
        // loading reach the UI without emitting Content again.
        viewEntity = ForgotPasswordViewEntity(emailField, loading)
        store._state.value = ForgotPasswordViewState.Content(
            viewEntity = viewEntity
        )
    }

    private fun validateEmail(email: String) {
        if (email.isNotEmpty()) {
            if (isValidEmail(email)) {
                emailField.value = TextFieldViewState.Text(email)
            } else {
                emailField.value = TextFieldViewState.Error(
                    text = email,
                    errorMessage = stringsProvider.getString(
                        resourceId = app.cranberry.design.R.string.app_settings_account_email_error_validation
                    )
                )
            }
        } else {
            emailField.value = TextFieldViewState.Empty
        }
    }

    private fun isValidEmail(target: CharSequence): Boolean {
        // matches() must cover the whole input, so spaces before or after an address make it
        // invalid.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    private fun setLoadingState(isLoading: Boolean) {
        loading.value = isLoading
    }

    private fun submit() {
        // In the Error, Empty and Blank states, Submit does nothing and no loading is shown.
        if (emailField.value is TextFieldViewState.Text) {
            setLoadingState(true)
            viewModelScope.launch {
                // Reads the same state object as emailField, which the check above found to hold
                // Text.
                val email = (viewEntity.emailState.value as TextFieldViewState.Text).text
                val resetPasswordResult = forgotPasswordRepository.resetPassword(email)

                if (resetPasswordResult is Result.Failure) {
                    val responseError = resetPasswordResult.exception

                    setLoadingState(false)

                    val errorType = mapToUserFacingErrorType(responseError)
                    val croutonEntity = CroutonMessage.toErrorEntity(errorType)
                    globalCrouton.show(croutonEntity)

                    // Dismiss is emitted on failure as well, after the error crouton is shown, so
                    // the screen closes either way; the exception is then recorded to Crashlytics.
                    store._event.value = EventWrapper(ForgotPasswordEvent.Dismiss, false)

                    FirebaseCrashlytics.getInstance().recordException(responseError)
                }

                if (resetPasswordResult is Result.Success) {
                    setLoadingState(false)

                    // On success, an info crouton with the reset-done title and subtitle strings
                    // is shown before the screen is dismissed.
                    val croutonEntity = CroutonMessage.createInfoEntity(
                        title = stringsProvider.getString(
                            resourceId = R.string.app_onboarding_password_reset_done_title
                        ),
                        description = stringsProvider.getString(
                            resourceId = R.string.app_onboarding_password_reset_done_subtitle
                        )
                    )
                    globalCrouton.show(croutonEntity)

                    store._event.value = EventWrapper(ForgotPasswordEvent.Dismiss, false)
                }
            }
        }
    }
}
