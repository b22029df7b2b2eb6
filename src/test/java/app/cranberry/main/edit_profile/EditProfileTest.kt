/*
 * Robolectric tests for the edit-profile flow: a parent view model with a profile child and an
 * edit child, built by hand from generated factories over a FeatureGraph backed by a GameServer.
 * The tests dispatch actions to the children. profile() and until() poll state flows for at most
 * 10 s each. The results are checked on the server's account, the graph's croutons and its app
 * repository. The view model is lazy, so it is first built inside a test, after setUp has set Main
 * and signed p1 in. tearDown cancels its scope before draining the looper and stopping the server.
 */
package app.cranberry.main.edit_profile

import app.cranberry.runMainLooper
import android.net.Uri
import app.cranberry.core.image.ImageProvider
import app.cranberry.core.image.ImageProvider_Factory
import app.cranberry.main.FeatureGraph
import app.cranberry.main.edit_profile.edit.EditAction
import app.cranberry.main.edit_profile.edit.EditChildState
import app.cranberry.main.edit_profile.profile.ProfileAction
import app.cranberry.main.edit_profile.profile.ProfileChildAvatarStatus
import app.cranberry.main.edit_profile.profile.ProfileState
import app.crouton.CroutonViewEntity
import editprofiledata.EditProfileRepositoryFactory
import editprofileeditui.EditChildViewModel_Factory
import editprofilenetwork.EditProfileNetworkModule_ProvideConverterFactory
import editprofilenetwork.EditProfileNetworkModule_ProvideServiceFactory
import editprofileprofileui.ProfileChildViewModel_Factory
import editprofileui.EditProfileNavigator_Factory
import editprofileui.EditProfileViewModel_Factory
import gameserver.GameServer
import gameserver.signIn
import java.io.File
import java.net.URL
import java.util.Locale
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import viewentity.ProfileChildViewEntity

@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    private val server = GameServer().start()
    private val graph = FeatureGraph(server)

    /** The edit-profile view model as AppComponent builds it. */
    private val viewModel: EditProfileViewModel by lazy {
        val service = EditProfileNetworkModule_ProvideServiceFactory.create(
            graph.builder, graph.client, graph.callAdapter, EditProfileNetworkModule_ProvideConverterFactory.create(),
        )
        // One repository instance backs both child view models.
        val repository = EditProfileRepositoryFactory.create(graph.dispatchers, service)
        // The image provider reads files through the network stack's application.
        val imageProvider: Provider<ImageProvider> = ImageProvider_Factory.create { graph.stack.app }
        EditProfileViewModel_Factory.create(
            ProfileChildViewModel_Factory.create(repository, { graph.bus }, { graph.croutonHost }, imageProvider),
            EditChildViewModel_Factory.create(
                { graph.appRepository }, repository, { graph.strings }, { graph.bus }, { graph.croutonHost },
                EditProfileNavigator_Factory.create(),
            ),
            EditProfileNavigator_Factory.create(),
        ).get()
    }

    @Before
    fun setUp() {
        // Unconfined Main makes view-model coroutines start immediately on the dispatching thread.
        Dispatchers.setMain(Dispatchers.Unconfined)
        server.signIn(graph.stack.session, "p1")
    }

    @After
    fun tearDown() {
        // Cancels the view model's coroutines first, so nothing it launched keeps running while
        // the looper is drained and the server stops.
        viewModel.viewModelScope.cancel()
        runMainLooper()
        Dispatchers.resetMain()
        server.stop()
    }

    /**
     * Waits for the first Content state whose view entity passes check; the default check accepts
     * any loaded profile.
     */
    private fun profile(check: (ProfileChildViewEntity) -> Boolean = { true }): ProfileChildViewEntity = runBlocking {
        withTimeout(10_000) {
            // The cast cannot fail, since first only returns an element that passed the is-check.
            viewModel.profileChild.state.state.first { it is ProfileState.Content && check(it.viewEntity) } as ProfileState.Content
        }.viewEntity
    }

    /**
     * Polls done every 10 ms on the test thread; after 10 s, withTimeout throws and fails the
     * test.
     */
    private fun until(done: () -> Boolean) = runBlocking { withTimeout(10_000) { while (!done()) delay(10) } }

    /** Opens [field]'s editor from the profile, types [value] and saves. */
    private fun edit(field: EditProfileField, value: String) {
        // Opens the editor with the field's enum name as its label and an empty current value.
        viewModel.profileChild.dispatch(ProfileAction.ChangeField(field, field.name, ""))
        // The value and Save are sent only once the editor is in its Editing state.
        until { viewModel.editChild.state.state.value is EditChildState.Editing }
        viewModel.editChild.dispatch(EditAction.ValueChanged(value))
        viewModel.editChild.dispatch(EditAction.Save)
    }

    @Test
    fun loadsTheProfileAndSavesAFieldTheProfileThenShows() {
        val loaded = profile()
        // Both values come from the server's seeded account for p1.
        assertEquals("Ann Lee", loaded.name)
        assertEquals("01/05/1990", loaded.birthday)

        edit(EditProfileField.NAME, "Annie Lee")
        // The parent's dialog state reaching Close is the sign that the save succeeded.
        until { viewModel.state.state.value == EditProfileDialog.Close }
        assertEquals("Annie Lee", server.state.account("p1").player.name)

        // The edit screen's profile shows the saved name once the editor has closed.
        assertEquals("Annie Lee", profile { it.name == "Annie Lee" }.name)
    }

    @Test
    fun aTakenUsernameIsRefusedAndTheEditorStaysOpen() {
        profile()
        // "bob" belongs to another account on the server, so the save is refused.
        edit(EditProfileField.USERNAME, "bob")
        until { graph.croutons.isNotEmpty() }
        // single() also checks that exactly one crouton was shown.
        assertEquals("This username is already taken", (graph.croutons.single() as CroutonViewEntity.ErrorCroutonViewEntity).description)
        val editor = viewModel.editChild.state.state.value as EditChildState.Editing
        // After the failure the editor stops loading, so the user can edit and save again.
        assertEquals(false, editor.value.isLoading)
        // Only the class is compared, since the Field dialog carries data.
        assertEquals(EditProfileDialog.Field::class, viewModel.state.state.value::class)
        assertEquals("ann", server.state.account("p1").player.username)

        // The retry happens in the same open editor, without reopening it from the profile.
        viewModel.editChild.dispatch(EditAction.ValueChanged("annie"))
        viewModel.editChild.dispatch(EditAction.Save)
        until { viewModel.state.state.value == EditProfileDialog.Close }
        assertEquals("annie", server.state.account("p1").player.username)
        // A successful username save also updates the app repository's copy.
        assertEquals("annie", graph.appRepository.username)
    }

    @Test
    fun birthdateIsSentInAsciiDigitsWhateverTheLocale() {
        val locale = Locale.getDefault()
        // Under ar-EG, Java's default number formatting uses non-ASCII digits, so the request must
        // format the date independently of the locale.
        Locale.setDefault(Locale.forLanguageTag("ar-EG"))
        try {
            profile()
            // The date picker gives the picked day as a timestamp.
            edit(EditProfileField.BIRTHDATE, "1990-03-05T00:00:00.000Z")
            until { viewModel.state.state.value == EditProfileDialog.Close }
            // The picked timestamp reaches the server without its milliseconds:
            // "1990-03-05T00:00:00.000Z" is stored as "1990-03-05T00:00:00Z".
            assertEquals("1990-03-05T00:00:00Z", server.state.account("p1").player.birthdate)
        } finally {
            // The default locale is JVM-wide, so it is restored even when an assertion fails.
            Locale.setDefault(locale)
        }
    }

    @Test
    fun locationToggleIsKeptAndRolledBackWhenTheServerCannotBeReached() {
        assertEquals(false, profile().displayLocation)
        viewModel.profileChild.dispatch(ProfileAction.ToggleField(EditProfileToggleField.DISPLAY_LOCATION, true))
        // Blocks until the profile shows the toggle on, then checks that the server recorded it.
        profile { it.displayLocation }
        assertEquals(true, server.state.account("p1").player.privacyPrefs?.showLocation)

        // With the server stopped, the next toggle's request fails.
        server.stop()
        viewModel.profileChild.dispatch(ProfileAction.ToggleField(EditProfileToggleField.DISPLAY_LOCATION, false))
        until { graph.croutons.any { it is CroutonViewEntity.ErrorCroutonViewEntity } }
        // After the error, the profile shows the earlier value true again rather than the
        // requested false.
        assertEquals(true, profile().displayLocation)
    }

    @Test
    fun pickedAvatarIsUploadedAndServedAtItsUrl() {
        profile()
        // A few arbitrary bytes written to a temporary .png file; the test later compares the
        // served bytes with them.
        val image = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3)
        val file = File.createTempFile("avatar", ".png").apply { writeBytes(image) }
        viewModel.profileChild.dispatch(ProfileAction.ChangeAvatar(Uri.fromFile(file)))

        // avatarStatus is a state inside the view entity, so one entity can be watched while the
        // upload moves it through UPLOADED and back.
        val avatar = profile()
        until { avatar.avatarStatus.value == ProfileChildAvatarStatus.UPLOADED }
        val url = server.state.account("p1").player.avatar?.source?.url
        // The stored avatar URL points at the server's avatar path for p1.
        assertTrue(url.orEmpty().startsWith(server.url + "v1/avatar/p1"))
        // Downloads the avatar from the server and compares it byte for byte with the picked file.
        assertArrayEquals(image, URL(url).readBytes())
        // The uploaded mark goes after two seconds.
        until { avatar.avatarStatus.value == ProfileChildAvatarStatus.UNCHANGED }
    }
}
