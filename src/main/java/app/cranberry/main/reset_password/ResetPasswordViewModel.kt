package app.cranberry.main.reset_password

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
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
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.main.reset_password.api.ResetPasswordRepository
import app.crouton.CroutonHost
import app.crouton.CroutonMessage
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch

/** The new password typed so far and whether it is on its way to the server. */
class ResetPasswordViewEntity(
    val password: MutableState<TextFieldViewState>,
    val loading: MutableState<Boolean>,
)

sealed interface ResetPasswordAction {
    data class PasswordChanged(val text: String) : ResetPasswordAction
    data object Submit : ResetPasswordAction
}

sealed interface ResetPasswordEvent {
    data object Finish : ResetPasswordEvent
}

/**
 * Sets a new password with the token of the mailed reset link: once the server takes it, a
 * crouton says so and the screen closes; a refusal (a used or unknown token) shows the server's
 * message.
 */
class ResetPasswordViewModel @AssistedInject constructor(
    @Assisted private val token: String,
    private val crossFeatureEventBus: CrossFeatureEventBus,
    private val resetPasswordRepository: ResetPasswordRepository,
    private val stringsProvider: StringsProvider,
    private val globalCrouton: CroutonHost,
    val tracking: ResetPasswordAnalytics,
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(token: String): ResetPasswordViewModel
    }

    private val viewEntity = ResetPasswordViewEntity(mutableStateOf(TextFieldViewState.Blank), mutableStateOf(false))

    private val store = MutableStoreFlow<ResetPasswordViewEntity, ResetPasswordEvent>(viewEntity)
    val state: StoreFlow<ResetPasswordViewEntity, ResetPasswordEvent>
        get() = store.asStoreFlow()

    fun dispatch(action: ResetPasswordAction) {
        when (action) {
            is ResetPasswordAction.PasswordChanged -> viewEntity.password.value =
                if (action.text.isEmpty()) TextFieldViewState.Empty else TextFieldViewState.Text(action.text)
            is ResetPasswordAction.Submit -> submit()
        }
    }

    private fun submit() {
        val password = (viewEntity.password.value as? TextFieldViewState.Text)?.text ?: return
        if (viewEntity.loading.value) return
        viewEntity.loading.value = true
        viewModelScope.launch {
            val result = resetPasswordRepository.resetPassword(token, password)
            viewEntity.loading.value = false
            when (result) {
                is Result.Success -> {
                    globalCrouton.show(
                        CroutonMessage.createInfoEntity(
                            title = stringsProvider.getString(R.string.app_reset_password_done_title),
                            description = stringsProvider.getString(R.string.app_reset_password_done_subtitle),
                        )
                    )
                    store._event.value = EventWrapper(ResetPasswordEvent.Finish, false)
                }
                is Result.Failure -> globalCrouton.show(CroutonMessage.toErrorEntity(mapToUserFacingErrorType(result.exception)))
            }
        }
    }
}
