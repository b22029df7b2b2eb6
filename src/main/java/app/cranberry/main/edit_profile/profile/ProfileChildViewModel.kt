/*
 * Drives the profile tab of the edit-profile flow by loading the current player, turning it into a
 * view entity and publishing it as Content or Error state. initialize must run first, because
 * dispatch launches every action on the scope it stores. Field toggles and avatar uploads call the
 * repository, then show a crouton with the result. On success they push ProfileUpdatedEvent.
 * Avatar progress lives in Compose state objects shared with the view entity, so it updates
 * without republishing state.
 */
package app.cranberry.main.edit_profile.profile

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import app.cranberry.core.crossfeature.CrossFeatureEventBus
import app.cranberry.core.flow.MutableStoreFlow
import app.cranberry.core.network.Result
import app.cranberry.core.network.errors.UserFacingErrorType
import app.cranberry.core.network.errors.mapToUserFacingErrorType
import app.cranberry.data.dto.PlayerDto
import app.cranberry.main.edit_profile.EditProfileDialog
import app.cranberry.main.edit_profile.EditProfileParams
import app.cranberry.main.edit_profile.EditProfileRootAction
import app.cranberry.main.edit_profile.EditProfileRootEvent
import app.cranberry.main.edit_profile.EditProfileToggleField
import app.cranberry.main.edit_profile.api.EditProfileRepository
import avatar.AvatarFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import crouton.CroutonHost
import crouton.CroutonMessage
import errors.createErrorViewEntity
import events.ProfileUpdatedEvent
import image.ImageProvider
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import viewentity.ProfileChildViewEntity

class ProfileChildViewModel(
    private val editProfileRepository: EditProfileRepository,
    private val crossFeatureEventBus: CrossFeatureEventBus,
    private val globalCrouton: CroutonHost,
    private val imageProvider: ImageProvider,
) {

	/**
	 * Stays NotStarted until a load succeeds or fails, and for params other than Profile it stays
	 * NotStarted after initialize.
	 */
	private val stateFlow =
		MutableStoreFlow<ProfileState, Any>(ProfileState.NotStarted)
	val state get() = stateFlow.asStoreFlow()

	lateinit var rootActions: (EditProfileRootAction) -> Unit
	lateinit var rootEvents: (EditProfileRootEvent) -> Unit

	private lateinit var coroutineScope: CoroutineScope

	/**
	 * Set only by bindPlayer, so a display-location toggle before a successful load throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var _viewEntity: ProfileChildViewEntity
	/**
	 * The same avatarUri and avatarStatus objects go into every view entity, so writing their
	 * values reaches the UI directly.
	 */
	private val avatarUri = mutableStateOf<Uri?>(null)
	private val avatarStatus =
		mutableStateOf(ProfileChildAvatarStatus.UNCHANGED)

	/**
	 * Suspends until the profile has loaded when params is Profile. Any other params only stores
	 * the callbacks and scope.
	 */
	suspend fun initialize(
		rootActions: (EditProfileRootAction) -> Unit,
		rootEvents: (EditProfileRootEvent) -> Unit,
		coroutineScope: CoroutineScope,
		params: EditProfileParams
	) {
		this.rootActions = rootActions
		this.rootEvents = rootEvents
		this.coroutineScope = coroutineScope
		when (params) {
			is EditProfileParams.Profile -> loadContent()
			else -> Unit
		}
	}

	/**
	 * Each action runs in its own coroutine. Load is forwarded to the root instead of loading
	 * here, while Reload loads locally.
	 */
	fun dispatch(action: ProfileAction) {
		coroutineScope.launch {
			when (action) {
				ProfileAction.Load -> rootActions(EditProfileRootAction.Load)
				is ProfileAction.Reload -> loadContent()
				is ProfileAction.ChangeAvatar -> setAvatar(action.uri)
				is ProfileAction.UploadAvatar -> uploadAvatar(action.uri)
				is ProfileAction.ChangeField -> {
					rootActions(
						EditProfileRootAction.ShowDialog(
							EditProfileDialog.Field(
								action.type,
								action.title,
								action.currentValue
							)
						)
					)
				}

				is ProfileAction.ToggleField ->
					toggleField(action.type, action.newValue)
			}
		}
	}

	// ++ Content

	private suspend fun loadContent() {
		when (val response = editProfileRepository.getMe()) {
			is Result.Failure -> {
				// Shows the mapped error with a retry, and also records the raw exception in
				// Crashlytics.
				showLoadError(response.exception.mapToUserFacingErrorType())
				FirebaseCrashlytics.getInstance()
					.recordException(response.exception)
			}

			is Result.Success -> bindPlayer(response.value)
		}
	}

	private fun showLoadError(userFacingError: UserFacingErrorType) {
		// The retry handler dispatches Reload, which loads the profile again.
		stateFlow._state.value = ProfileState.Error(
			createErrorViewEntity(userFacingError) { dispatch(ProfileAction.Reload(false)) }
		)
	}

	private fun bindPlayer(entity: PlayerDto) {

		// The 'Z' is matched as a literal and both formats use the default time zone, so
		// "1990-05-17T00:00:00Z" keeps its date and becomes "17/05/1990". A missing birthdate
		// gives null.
		val localBirthday = entity.birthdate?.let {
			val formatUTC = SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss'Z'",
				Locale.ENGLISH,
			).parse(it)

			return@let formatUTC?.let { date ->
				SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date)
			}
		}

		_viewEntity = ProfileChildViewEntity(
			avatar = entity.avatar ?: AvatarFactory.fromName(entity.name),
			avatarUri = avatarUri,
			avatarStatus = avatarStatus,
			name = entity.name,
			username = entity.username,
			bio = entity.bio,
			birthday = localBirthday,
			displayLocation = entity.privacyPrefs?.showLocation ?: false,
			dailyBattleId = "",
		)

		stateFlow._state.value = ProfileState.Content(_viewEntity)
	}

	// ++ Fields actions

	private suspend fun setDisplayLocation(newValue: Boolean) {
		// On failure the entity is set to !newValue, reverting a switch the UI may already show as
		// flipped.
		when (val response =
			editProfileRepository.setDisplayLocation(newValue)) {
			is Result.Failure -> {
				val error = response.exception.mapToUserFacingErrorType()

				globalCrouton.show(CroutonMessage.fromError(error))
				_viewEntity = _viewEntity
					.copy(displayLocation = !newValue)

				stateFlow._state.value = ProfileState.Content(_viewEntity)

				FirebaseCrashlytics.getInstance()
					.recordException(response.exception)
			}

			is Result.Success -> {
				globalCrouton.show(
					CroutonMessage.create(
						"Success!",
						"Your location preferences have been updated!"
					)
				)
				_viewEntity = _viewEntity
					.copy(displayLocation = newValue)
				stateFlow._state.value = ProfileState.Content(_viewEntity)
				crossFeatureEventBus.push(ProfileUpdatedEvent)
			}
		}
	}

	private suspend fun toggleField(
		type: EditProfileToggleField,
		newValue: Boolean,
	) {
		// Only DISPLAY_LOCATION is handled, so this when has a single branch.
		when (type) {
			EditProfileToggleField.DISPLAY_LOCATION ->
				setDisplayLocation(newValue)
		}
	}

	// ++ Avatar

	private fun setAvatar(uri: Uri?) {
		// Choosing null clears the picked image and resets the status. The upload below then
		// returns at once.
		avatarUri.value = uri
		avatarStatus.value =
			if (uri != null)
				ProfileChildAvatarStatus.CHANGED
			else ProfileChildAvatarStatus.UNCHANGED
		// Goes through dispatch, so the upload runs in a separate coroutine from this call.
		dispatch(ProfileAction.UploadAvatar(uri))
	}

	private suspend fun uploadAvatar(uri: Uri?) {
		if (uri == null) return
		avatarStatus.value = ProfileChildAvatarStatus.LOADING
		// Throws NullPointerException if the provider yields no stream, and the status then stays
		// LOADING.
		val imageStream = imageProvider.openStream(uri)!!
		when (val response = editProfileRepository.setAvatar(imageStream)) {
			is Result.Failure -> {
				val error = response.exception.mapToUserFacingErrorType()

				globalCrouton.show(CroutonMessage.fromError(error))
				// The picked avatarUri is kept after a failed upload; only the status is reset.
				avatarStatus.value = ProfileChildAvatarStatus.UNCHANGED
				FirebaseCrashlytics.getInstance()
					.recordException(response.exception)
			}

			is Result.Success -> {
				globalCrouton.show(
					CroutonMessage.create(
						"Success!",
						"New avatar uploaded successfully!"
					)
				)
				avatarStatus.value = ProfileChildAvatarStatus.UPLOADED
				crossFeatureEventBus.push(ProfileUpdatedEvent)
				// Reset the uploaded indicator after a short pause
				coroutineScope.launch {
					// Runs apart from uploadAvatar, which returns without waiting. If another
					// upload starts within these 2000 ms, this timer can set its status back to
					// UNCHANGED.
					delay(2000)
					avatarStatus.value = ProfileChildAvatarStatus.UNCHANGED
				}
			}
		}
	}
}
