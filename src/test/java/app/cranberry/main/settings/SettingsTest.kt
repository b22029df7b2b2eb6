/*
 * Drives the settings view models end to end against an in-process `GameServer`, and renders one
 * screen with Compose. Each test builds a fresh `SettingsViewModel` from the generated factories
 * and sends actions to its child view models: general, premium, app icon, notifications, account,
 * edit and privacy. It then checks three things: the parent's destination and events, the
 * children's view entities, and what the server, preferences or package manager now hold.
 * `Dispatchers.Main` is unconfined, so most dispatches take effect before the next line runs. Work
 * that goes to the network or another thread is polled with `awaitTrue` until it shows up.
 */
package app.cranberry.main.settings

import app.cranberry.runMainLooper
import app.cranberry.core.network.HttpErrorException
import app.cranberry.data.dto.AutoAcceptChallengesFrom
import app.cranberry.data.dto.ShowActivityStatus
import app.cranberry.data.dto.SubscriptionTier
import app.cranberry.main.common.ToggleState
import app.cranberry.main.launch_aliases.DefaultActivityLauncher
import app.cranberry.main.launch_aliases.PlusGoldActivityLauncher
import app.cranberry.main.launcher_themes.AppIconTheme
import app.cranberry.main.settings.account.AccountAction
import app.cranberry.main.settings.app_icon.AppIconStatus
import app.cranberry.main.settings.app_icon.ViewAction
import app.cranberry.main.settings.app_icon.ViewEvent
import app.cranberry.main.settings.app_icon.ViewState
import app.cranberry.main.settings.edit.SettingsEditChildViewModel
import app.cranberry.main.settings.edit.SettingsEditEvent
import app.cranberry.main.settings.edit.SettingsEditState
import app.cranberry.main.settings.general.GeneralAction
import app.cranberry.main.settings.general.GeneralField
import app.cranberry.main.settings.general.GeneralState
import app.cranberry.main.settings.notifications.ChildAction
import app.cranberry.main.settings.notifications.ChildState
import app.cranberry.main.settings.notifications.NotificationsResetStatus
import app.cranberry.main.settings.premium.PremiumAction
import app.cranberry.main.settings.premium.PremiumStatus
import app.cranberry.main.settings.premium.PremiumViewState
import app.cranberry.main.settings.privacy.PrivacyAction
import app.cranberry.main.settings.privacy.PrivacyField
import app.cranberry.main.settings.privacy.PrivacyState
import app.cranberry.navigation.core.destinations.DevPanelNavigationDestination
import app.cranberry.navigation.core.destinations.InAppReviewNavigationDestination
import app.crouton.CroutonViewEntity
import android.app.Activity
import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.design.MainTheme
import app.cranberry.initFirebase
import com.google.firebase.FirebaseApp
import gameserver.GameServer
import gameserver.signIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import settingsaccountui.AccountChildViewModel_Factory
import settingsappiconui.AppIconChildViewModel_Factory
import settingseditui.SettingsEditChildViewModel_Factory
import settingsgeneralui.GeneralChildViewModel_Factory
import settingsnotificationsui.NotificationsChildViewModel_Factory
import settingspremiumui.PremiumChildViewModel_Factory
import settingsprivacyui.PrivacyChildViewModel_Factory
import settingsui.SettingsNavigator_Factory
import settingsui.SettingsViewModel_Factory
import t9.LauncherIconManager
import viewentity.ViewEntity

/**
 * Robolectric supplies the `Application`, the `PackageManager` and the Activities that the icon
 * tests and Compose need.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * JUnit makes a new instance of this class for each test, so every test starts its own server
     * and graph and shares no state with the others.
     */
    private val server = GameServer().start()
    private val graph = SettingsTestGraph(server)
    /**
     * A getter rather than a stored value, so each read looks the account up again in the server's
     * live state and sees changes made during the test.
     */
    private val ann get() = server.state.account("p1")

    @Before
    fun setUp() {
        // With an unconfined Main, a coroutine that a view model launches runs at once in the
        // calling thread until its first suspension. The synchronous `currentState` reads after
        // `dispatch` depend on this.
        Dispatchers.setMain(Dispatchers.Unconfined)
        // Signs in as "p1" before any view model exists, so the session's requests act on that
        // account. The repository calls below give the local copy of the same identity.
        server.signIn(graph.stack.session, "p1")
        graph.appRepository.updateMeId("p1")
        graph.appRepository.updateUsername("ann")
        graph.appRepository.updateDisplayName("Ann Lee")
    }

    @After
    fun tearDown() {
        // Runs first, while Main is still set and the server is still up, so whatever the looper
        // has queued still finds both.
        runMainLooper()
        Dispatchers.resetMain()
        server.stop()
    }

    /** Built as AppComponent's settings graph builds it. */
    private fun viewModel(): SettingsViewModel = with(graph) {
        // The one navigator goes to the general child, the edit child and the parent. Each of them
        // therefore works against the same instance.
        val tracking = SettingsNavigator_Factory.create()
        val repository = { settingsRepository }
        // Each call builds a new view model whose children are wired to this test's graph. Lambdas
        // like `{ imageProvider() }` make a fresh object each time they are invoked.
        SettingsViewModel_Factory.create(
            { preferences },
            GeneralChildViewModel_Factory.create({ appConfig() }, { buildConfig() }, { preferences }, { imageProvider() }, { strings }, tracking),
            PremiumChildViewModel_Factory.create(repository) { purchases },
            AppIconChildViewModel_Factory.create({ preferences }, repository, { purchases }, appicon.AppIconSwitcher_Factory.create()),
            NotificationsChildViewModel_Factory.create({ appRepository }, { remoteMessages }, { strings }, { croutonHost }),
            AccountChildViewModel_Factory.create({ appRepository }, { stack.session }, { preferences }, { imageProvider() }, { strings }),
            SettingsEditChildViewModel_Factory.create(repository, { strings }, { croutonHost }, tracking),
            PrivacyChildViewModel_Factory.create({ preferences }, repository, { strings }),
            tracking,
        ).get()
    }

    /**
     * Collection begins only after `action` returns, so this relies on `state.event` still
     * delivering an event sent before it is collected. It throws a timeout out of `runBlocking` if
     * no event comes within 5 000 ms.
     */
    private fun SettingsViewModel.nextEvent(action: () -> Unit): SettingsEvent = runBlocking {
        action()
        withTimeout(5_000) { state.event.first() }
    }

    @Test
    fun generalTogglesKeepPrefsAndLinksLeaveTheSettings() {
        val viewModel = viewModel()
        // The toggle changes the stored preference and the general view entity together. Both are
        // checked straight away, with no waiting.
        viewModel.general.dispatch(GeneralAction.ToggleField(GeneralField.SOUND_EFFECTS, false))
        assertFalse(graph.preferences.soundEffectsPref)
        assertFalse((viewModel.general.state.currentState as GeneralState.Content).viewEntity.isSfx)

        assertEquals(SettingsEvent.OpenUrl("https://x.example"), viewModel.nextEvent { viewModel.general.dispatch(GeneralAction.OpenLink("https://x.example")) })
        // The tests run in DEV, where the review is the in-app review sheet.
        assertEquals(
            SettingsEvent.Navigate(InAppReviewNavigationDestination(false)),
            viewModel.nextEvent { viewModel.general.dispatch(GeneralAction.OpenPlayStore) },
        )
        assertEquals(SettingsEvent.Navigate(DevPanelNavigationDestination), viewModel.nextEvent { viewModel.general.dispatch(GeneralAction.OpenDevPanel) })
        // Opening privacy is a change of destination on the parent, not an event. It is read from
        // the parent's state.
        viewModel.general.dispatch(GeneralAction.OpenPrivacy)
        assertEquals(Destination.Privacy, viewModel.state.currentState.destination)
        // Privacy is dismissed first. `Back` from the general screen then closes the whole
        // settings flow instead of only leaving a child.
        assertEquals(SettingsEvent.Close, viewModel.nextEvent {
            viewModel.privacy.dispatch(PrivacyAction.Dismiss)
            viewModel.general.dispatch(GeneralAction.Back)
        })
    }

    @Test
    fun generalScreenShowsItsRows() {
        val viewModel = viewModel()
        // Only the general screen is shown at first. Each listed label must be found somewhere in
        // the node tree.
        compose.setContent { MainTheme { SettingsScreen(viewModel) } }
        listOf("Settings", "QuizApp+", "Sound effects", "Haptic feedback", "Notifications", "App icon")
            .forEach { compose.onNodeWithText(it).assertExists() }
    }

    @Test
    fun premiumIsSubscribedOnlyWithPlus() {
        val viewModel = viewModel()
        viewModel.general.dispatch(GeneralAction.OpenPremium)
        // Reads the live status on every call, so `awaitTrue` sees the update when the premium
        // load finishes.
        fun status() = (viewModel.premium.state.currentState as PremiumViewState.Content).viewEntity.premiumStatus.value
        awaitTrue { status() == PremiumStatus.NOT_SUBSCRIBED }
        // The purchases stand-in only learns the player; the paywall it opens sells nothing.
        assertTrue(graph.purchases.isLoggedIn())
        viewModel.premium.dispatch(PremiumAction.OpenPaywall)
        assertTrue(viewModel.premium.paywallVisible.value)

        // Only the server-side tiers change here. The non-silent reload has to fetch the player
        // again before the status turns to subscribed.
        ann.player = ann.player.copy(subscriptionTiers = listOf(SubscriptionTier.PLUS))
        viewModel.premium.dispatch(PremiumAction.Reload(silent = false))
        awaitTrue { status() == PremiumStatus.SUBSCRIBED }
    }

    @Test
    fun plusIconsUnlockWithPlusAndTheChosenOneIsApplied() {
        val viewModel = viewModel()
        viewModel.general.dispatch(GeneralAction.OpenAppIcon)
        fun statuses() = (viewModel.appIcon.state.currentState as ViewState.Content).viewEntity.items.map { it.status.value }
        // The first icon is left out, since only the ones after it are expected to be locked
        // without a subscription.
        awaitTrue { statuses().drop(1).all { it == AppIconStatus.LOCKED } }

        ann.player = ann.player.copy(subscriptionTiers = listOf(SubscriptionTier.PLUS))
        viewModel.appIcon.dispatch(ViewAction.Reload(silent = true))
        awaitTrue { statuses().all { it == AppIconStatus.AVAILABLE } }

        // The selection reaches the caller as a `SetAppIconTheme` event, not as a direct change.
        // The test applies that event itself, as a screen would.
        val event = runBlocking {
            viewModel.appIcon.dispatch(ViewAction.SelectAppIcon(AppIconTheme.PLUS_GOLD))
            withTimeout(5_000) { viewModel.appIcon.state.event.first() }
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Applying the theme stores its key through the view model's preferences repository and
        // switches which launcher alias the package manager has enabled. Both are checked below.
        LauncherIconManager.applyTheme(activity, viewModel.preferencesRepository, (event as ViewEvent.SetAppIconTheme).appIconTheme.key)
        assertEquals(AppIconTheme.PLUS_GOLD, LauncherIconManager.currentTheme(graph.preferences))
        // Asks the package manager whether the launcher component with that class name is enabled
        // for this Activity's package.
        fun state(launcher: Class<*>) = activity.packageManager.getComponentEnabledSetting(ComponentName(activity, launcher.name))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(PlusGoldActivityLauncher::class.java))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(DefaultActivityLauncher::class.java))
    }

    /** Opens the notifications screen with the permission granted; gives its view entity. */
    private fun SettingsViewModel.openNotifications(): ViewEntity {
        // Only returns a usable result because Main is unconfined. If the notifications state were
        // not yet `Content`, the cast would throw.
        general.dispatch(GeneralAction.OpenNotifications)
        notifications.dispatch(ChildAction.CurrentPermission(true))
        return (notifications.getStateFlow().currentState as ChildState.Content).viewEntity
    }

    @Test
    fun anIconChosenOverAStaleStoredKeyIsApplied() {
        // Stores a different plus theme's key before applying, so the check shows that applying
        // replaces the stored key and does not compare against it.
        graph.preferences.setAppIcon("plus_green")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        LauncherIconManager.applyTheme(activity, graph.preferences, AppIconTheme.PLUS_RED.key)
        assertEquals(AppIconTheme.PLUS_RED, LauncherIconManager.currentTheme(graph.preferences))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            activity.packageManager.getComponentEnabledSetting(ComponentName(activity, DefaultActivityLauncher::class.java.name)))
    }

    @Test
    fun resetRegistersThePushTokenAndSaysSo() {
        val viewModel = viewModel()
        // The entity's `resetStatus` is observable, so the one reference taken here can be polled
        // for later changes.
        val entity = viewModel.openNotifications()

        viewModel.notifications.dispatch(ChildAction.ResetClick)
        // The crouton follows the status on the same thread, so wait for both.
        awaitTrue { entity.resetStatus.value == NotificationsResetStatus.SUCCESS && graph.croutons.isNotEmpty() }
        // The push registration stand-in issued the token; the server and the session keep it.
        val token = graph.stack.session.getNotificationToken()
        // The account must hold exactly one token, and it must be the token the session reports. A
        // second registration would make the list longer and fail this.
        assertEquals(listOf(token), ann.notificationTokens.values.toList())
        assertEquals("Done", (graph.croutons.single() as CroutonViewEntity.InfoCroutonViewEntity).title)
    }

    @Test
    fun resetSaysItFailedWhenTheTokenCannotBeFetched() {
        val viewModel = viewModel()
        val entity = viewModel.openNotifications()
        // Without the Firebase app the installation id cannot be fetched.
        FirebaseApp.getInstance().delete()
        // `finally` puts the default app back even if the wait times out, so this test's later
        // teardown still finds Firebase.
        try {
            viewModel.notifications.dispatch(ChildAction.ResetClick)
            awaitTrue { entity.resetStatus.value == NotificationsResetStatus.FAILURE }
        } finally {
            initFirebase(graph.app)
        }
    }

    @Test
    fun privacyTogglesReadBackFromTheServerAndPrefs() {
        val viewModel = viewModel()
        viewModel.general.dispatch(GeneralAction.OpenPrivacy)
        // The privacy entity is read once. Its toggle fields are observable values that change in
        // place as the loads and saves finish.
        val entity = (viewModel.privacy.storeFlow.currentState as PrivacyState.Content).viewEntity
        awaitTrue { entity.activityStatus.value == ToggleState.OFF }

        viewModel.privacy.dispatch(PrivacyAction.ToggleField(PrivacyField.ACTIVITY_STATUS, ToggleState.ON))
        // Turning activity status ON is saved on the server as `EVERYONE` for this player.
        awaitTrue { ann.player.privacyPrefs?.showActivityStatus == ShowActivityStatus.EVERYONE }
        viewModel.privacy.dispatch(PrivacyAction.ToggleField(PrivacyField.ANALYTICS, ToggleState.OFF))
        // Analytics is a local preference only. It is checked at once, with no waiting for the
        // server.
        assertFalse(graph.preferences.isAnalyticsPrefEnabled)
        assertEquals(ToggleState.OFF, entity.analytics.value)
    }

    /** Opens the account screen, then the edit screen of [field]. */
    private fun SettingsViewModel.edit(field: SettingsField): SettingsEditChildViewModel {
        // Goes through the account screen each time, so this works from any starting destination.
        // The field's name serves as the title that the expected `Destination.Edit` carries.
        general.dispatch(GeneralAction.OpenAccount)
        account.dispatch(AccountAction.ChangeField(field, field.name))
        assertEquals(Destination.Edit(Destination.Account, field, field.name), state.currentState.destination)
        // One edit child serves every field. The returned instance is the same one for later
        // fields too.
        return edit
    }

    /**
     * Casts the current state to `Content`. It throws if the edit screen is still in any other
     * state.
     */
    private val SettingsEditChildViewModel.entity
        get() = (state.currentState as SettingsEditState.Content).viewEntity

    @Test
    fun aWrongOldPasswordIsRefusedAndTheRightOneChangesIt() {
        val viewModel = viewModel()
        val edit = viewModel.edit(SettingsField.PASSWORD)
        edit.dispatch(SettingsEditEvent.CurrentPasswordChanged("wrong"))
        edit.dispatch(SettingsEditEvent.NewPasswordChanged("secret9"))
        edit.dispatch(SettingsEditEvent.ConfirmNewPasswordChanged("secret9"))
        // `Retry` submits the form. The new and confirm values typed here are kept in the child's
        // state and reused by the second attempt.
        edit.dispatch(SettingsEditEvent.Retry)
        awaitTrue { graph.croutons.isNotEmpty() }
        assertEquals("The current password is wrong", (graph.croutons.single() as CroutonViewEntity.ErrorCroutonViewEntity).description)
        // The refused attempt leaves the server's password as it was.
        assertEquals("secret1", ann.password)

        edit.dispatch(SettingsEditEvent.CurrentPasswordChanged("secret1"))
        edit.dispatch(SettingsEditEvent.Retry)
        // Success is seen as a return to the account screen, the parent named in the edit
        // destination.
        awaitTrue { viewModel.state.currentState.destination == Destination.Account }
        assertEquals("secret9", ann.password)
    }

    @Test
    fun emailIsValidatedThenSavedAndPhoneNumberSaved() {
        val viewModel = viewModel()
        val edit = viewModel.edit(SettingsField.EMAIL)
        awaitTrue { edit.entity.initialValue == "ann@example.com" }
        edit.dispatch(SettingsEditEvent.EmailChanged("ann@"))
        // Validation runs on each change, so an address with no domain shows as an error at once,
        // before any submit.
        assertTrue(edit.entity.emailFieldViewState!!.value is TextFieldViewState.Error)
        edit.dispatch(SettingsEditEvent.EmailChanged("ann@new.example"))
        edit.dispatch(SettingsEditEvent.Retry)
        awaitTrue { ann.player.email == "ann@new.example" }

        val phone = viewModel.edit(SettingsField.PHONE_NUMBER)
        // Waits for the phone field to finish loading before typing.
        awaitTrue { !phone.entity.contentLoadingState.value }
        phone.dispatch(SettingsEditEvent.PhoneNumberChanged("+44 20 7946 0000"))
        phone.dispatch(SettingsEditEvent.Retry)
        awaitTrue { ann.player.phoneNumber == "+44 20 7946 0000" }
    }

    @Test
    fun locationFromTheServerListAndInvitePolicyAreSaved() {
        val viewModel = viewModel()
        val edit = viewModel.edit(SettingsField.LOCATION)
        awaitTrue { edit.entity.locationGroupsViewState?.value != null }
        // `single` fails unless exactly one location across all groups has the id "FR".
        val france = edit.entity.locationGroupsViewState!!.value!!.flatMap { it.locations }.single { it.id == "FR" }
        edit.dispatch(SettingsEditEvent.LocationSelected(france))
        edit.dispatch(SettingsEditEvent.Retry)
        awaitTrue { ann.player.location == "FR" && viewModel.state.currentState.destination == Destination.Account }

        // Leaves the account screen so that the privacy screen opens the next edit. The `edit`
        // reference from before is the same child, now showing the invite policy.
        viewModel.account.dispatch(AccountAction.Back)
        viewModel.general.dispatch(GeneralAction.OpenPrivacy)
        viewModel.privacy.dispatch(PrivacyAction.ChangeField(SettingsField.INVITE_POLICY, "Challenges"))
        awaitTrue { !edit.entity.contentLoadingState.value }
        edit.dispatch(SettingsEditEvent.AutoAcceptChallengesFromSelected(AutoAcceptChallengesFrom.PAST_OPPONENTS))
        edit.dispatch(SettingsEditEvent.Retry)
        awaitTrue { ann.player.privacyPrefs?.autoAcceptChallengesFrom == AutoAcceptChallengesFrom.PAST_OPPONENTS }
        // Saving returns to the edit's parent, here privacy and not account.
        assertEquals(Destination.Privacy, viewModel.state.currentState.destination)
    }

    @Test
    fun savingALocationWithNothingPickedStopsLoading() {
        val edit = viewModel().edit(SettingsField.LOCATION)
        awaitTrue { !edit.entity.contentLoadingState.value }
        // With no location picked, submitting must not leave the screen in loading. That is
        // checked at once, with no waiting.
        edit.dispatch(SettingsEditEvent.Retry)
        assertFalse(edit.entity.isLoading)
    }

    @Test
    fun blockedPlayersAreListedAndUnblocked() {
        val viewModel = viewModel()
        viewModel.general.dispatch(GeneralAction.OpenPrivacy)
        viewModel.privacy.dispatch(PrivacyAction.ChangeField(SettingsField.BLOCKED_PLAYERS, "Blocked"))
        // Opening an edit from privacy uses the same `edit` child that `edit(field)` returns.
        val edit = viewModel.edit
        awaitTrue { edit.entity.blockedPlayersState?.value != null }
        assertEquals(listOf("dan"), edit.entity.blockedPlayersState!!.value!!.map { it.blockedPlayer.username })

        edit.dispatch(SettingsEditEvent.UnblockPlayer("p4"))
        awaitTrue { edit.entity.blockedPlayersState?.value?.isEmpty() == true }
        // Passes if "p1" has no block list at all or an empty one.
        assertNull(server.state.settings.blocks["p1"]?.firstOrNull())
    }
}
