package app.cranberry.main.settings

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.NotificationManagerCompat
import app.cranberry.design.ui.bars.AppBarView
import app.cranberry.main.settings.account.AccountAction
import app.cranberry.main.settings.account.AccountChildState
import app.cranberry.main.settings.account.ui.AccountChildContentScreen
import app.cranberry.main.settings.account.ui.AccountChildErrorScreen
import app.cranberry.main.settings.app_icon.ViewAction
import app.cranberry.main.settings.app_icon.ViewState
import app.cranberry.main.settings.app_icon.ui.AppIconChildContentScreen
import app.cranberry.main.settings.edit.SettingsEditEvent
import app.cranberry.main.settings.edit.SettingsEditState
import app.cranberry.main.settings.edit.ui.SettingsEditChildContentScreen
import app.cranberry.main.settings.edit.ui.SettingsEditChildErrorScreen
import app.cranberry.main.settings.general.GeneralAction
import app.cranberry.main.settings.general.GeneralState
import app.cranberry.main.settings.general.ui.GeneralChildContentScreen
import app.cranberry.main.settings.notifications.ChildAction
import app.cranberry.main.settings.notifications.ChildState
import app.cranberry.main.settings.notifications.ui.NotificationsChildContentScreen
import app.cranberry.main.settings.premium.PremiumAction
import app.cranberry.main.settings.premium.PremiumViewState
import app.cranberry.main.settings.premium.ui.PremiumChildContentScreen
import app.cranberry.main.settings.privacy.PrivacyAction
import app.cranberry.main.settings.privacy.PrivacyState
import app.cranberry.main.settings.privacy.ui.PrivacyChildContentScreen

/**
 * The settings screen on top, under a bar whose back button, like the system's, goes back the way
 * that screen does.
 */
@Composable
internal fun SettingsScreen(viewModel: SettingsViewModel) {
    val state by viewModel.state.state.collectAsState()
    // Back goes to the child of the screen on top, which decides where to go; General and any
    // destination not listed fall to the else branch.
    val back: () -> Unit = when (state.destination) {
        Destination.Premium -> { { viewModel.premium.dispatch(PremiumAction.Back) } }
        is Destination.AppIcon -> { { viewModel.appIcon.dispatch(ViewAction.Back) } }
        Destination.Notifications -> { { viewModel.notifications.dispatch(ChildAction.BackClick) } }
        Destination.Account -> { { viewModel.account.dispatch(AccountAction.Back) } }
        Destination.Privacy -> { { viewModel.privacy.dispatch(PrivacyAction.Dismiss) } }
        is Destination.Edit -> { { viewModel.edit.dispatch(SettingsEditEvent.Refresh) } }
        else -> { { viewModel.general.dispatch(GeneralAction.Back) } }
    }
    // The system back and the bar's back button share this one lambda, so they always behave the
    // same.
    BackHandler(onBack = back)
    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.background)) {
        AppBarView(onBackButtonClick = back)
        // Keep these branches in step with the back branches above, or the screen shown and the
        // back it gets will not match.
        when (state.destination) {
            Destination.Premium -> Premium(viewModel)
            is Destination.AppIcon -> AppIcon(viewModel)
            Destination.Notifications -> Notifications(viewModel)
            Destination.Account -> Account(viewModel)
            Destination.Privacy -> Privacy(viewModel)
            is Destination.Edit -> Edit(viewModel)
            else -> General(viewModel)
        }
    }
}

@Composable
private fun General(viewModel: SettingsViewModel) {
    // Only Content draws; any other state leaves an empty body under the bar.
    val state by viewModel.general.state.state.collectAsState()
    (state as? GeneralState.Content)?.let {
        GeneralChildContentScreen(it.viewEntity, viewModel.general.tracking, viewModel.general::dispatch)
    }
}

@Composable
private fun Premium(viewModel: SettingsViewModel) {
    val state by viewModel.premium.state.state.collectAsState()
    (state as? PremiumViewState.Content)?.let {
        PremiumChildContentScreen(it.viewEntity, viewModel.premium.paywallVisible, viewModel.premium::dispatch)
    }
}

@Composable
private fun AppIcon(viewModel: SettingsViewModel) {
    val state by viewModel.appIcon.state.state.collectAsState()
    (state as? ViewState.Content)?.let {
        AppIconChildContentScreen(it.viewEntity, viewModel.appIcon.showPaywall, viewModel.appIcon::dispatch)
    }
}

@Composable
private fun Notifications(viewModel: SettingsViewModel) {
    val context = LocalContext.current
    // Keyed on Unit, this runs once each time the notifications screen enters composition, so the
    // permission is read again every time the screen opens.
    LaunchedEffect(Unit) {
        val granted = NotificationManagerCompat.from(context).areNotificationsEnabled()
        viewModel.notifications.dispatch(ChildAction.CurrentPermission(granted))
    }
    val state by viewModel.notifications.getStateFlow().state.collectAsState()
    (state as? ChildState.Content)?.let {
        NotificationsChildContentScreen(it.viewEntity, viewModel.notifications::dispatch)
    }
}

@Composable
private fun Account(viewModel: SettingsViewModel) {
    val state by viewModel.account.state.state.collectAsState()
    // Empty (no session) and Loading draw nothing under the bar.
    when (val current = state) {
        is AccountChildState.Content -> AccountChildContentScreen(current.viewEntity, viewModel.account::dispatch)
        is AccountChildState.Error -> AccountChildErrorScreen(current.viewEntity)
        AccountChildState.Empty, AccountChildState.Loading -> Unit
    }
}

@Composable
private fun Privacy(viewModel: SettingsViewModel) {
    val state by viewModel.privacy.storeFlow.state.collectAsState()
    (state as? PrivacyState.Content)?.let {
        PrivacyChildContentScreen(it.viewEntity, viewModel.privacy::dispatch)
    }
}

@Composable
private fun Edit(viewModel: SettingsViewModel) {
    val state by viewModel.edit.state.state.collectAsState()
    when (val current = state) {
        is SettingsEditState.Content -> SettingsEditChildContentScreen(current.viewEntity, viewModel.edit::dispatch)
        is SettingsEditState.Error -> SettingsEditChildErrorScreen(current.viewEntity)
        // Nothing is drawn until the edit child has started.
        SettingsEditState.NotStarted -> Unit
    }
}
