/*
 * Hosts the bottom-tab main screen: it routes launch and new intents to a tab and a nested
 * destination, runs the Play in-app update check, and shows the tracking consent dialog. On
 * creation it inflates the layout and wires the bottom bar to the NavController. It applies the
 * intent's destination only on first creation, sends Init to MainViewModel, starts the update
 * check and begins observing view-model events. Install progress flows from AppUpdateManager
 * through one InstallStateUpdatedListener into toasts and a restart snackbar, and update-flow
 * results return through updateLauncher. Consent choices go back to the view model as MainAction
 * values.
 */
package app.cranberry.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import app.cranberry.core.activity.ActivityModule
import app.cranberry.core.activity.BaseInjectingActivity
import app.cranberry.core.coroutines.launchWhenStartedIn
import app.cranberry.core.inject.ComponentAccessor
import app.cranberry.core.inject.viewmodel.ViewModelFactory
import app.cranberry.core.remote_config.RemoteConfig
import app.cranberry.core.text.StringsProvider
import app.cranberry.design.R as DesignR
import app.cranberry.navigation.core.destinations.MainNavigationDestination
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import databinding.ActivityMainBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import remote.messages.di.RemoteMessageState
import navigation.getDestination
import navigation.navigate

class MainActivity : BaseInjectingActivity<MainActivityComponent>() {

    /**
     * The viewModel delegate below reads this factory lazily, so it must be injected before
     * viewModel is first accessed.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MainViewModel>

    @Inject
    lateinit var pushNotificationHandler: RemoteMessageState

    @Inject
    lateinit var stringsProvider: StringsProvider

    private lateinit var binding: ActivityMainBinding

    /**
     * Both are set in checkForInAppUpdate during onCreate, and onDestroy reads both, so onCreate
     * must reach that call before the activity is destroyed.
     */
    private lateinit var appUpdateManager: AppUpdateManager
    private lateinit var inAppUpdateStateUpdatedListener: InstallStateUpdatedListener

    private lateinit var navView: BottomNavigationView
    private lateinit var navController: NavController

    private val viewModel: MainViewModel by viewModels { viewModelFactory }

    /**
     * Compared against the update's staleness in days, so the first branch offers a flexible
     * update only after the update has been known for at least one day.
     */
    private val minimumVersionCode: Int = 1

    /**
     * Registered in a property initializer so that registration happens during construction,
     * before the activity is started, as the Activity Result API requires. Both update flows
     * report back here.
     */
    private val updateLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { onUpdateResult(it) }

    private fun handleIntent(intent: Intent?) {
        // A null intent or missing extras yields no destination, and then neither step below runs.
        val destination = intent?.extras?.let { it.getDestination<MainNavigationDestination>() }

        // The tab is switched first, so nextDestination, when present, is navigated to after the
        // tab change. Either part may be absent on its own.
        destination?.tab?.also { tab ->
            selectTab(tab)
        }

        destination?.nextDestination?.also { nextDestination ->
            navigate(nextDestination)
        }
    }

    private fun checkForInAppUpdate() {
        // Must run before the manager is created, because registerListener reads the lateinit
        // listener and would throw if it were still unset.
        setupInstallStateListener()

        appUpdateManager = AppUpdateManagerFactory.create(this).apply {
            registerListener(inAppUpdateStateUpdatedListener)
        }

        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                when {
                    // For example, a staleness of 3 days passes because 3 >= 1. A null staleness
                    // becomes -1 and fails, which drops to the next branch.
                    appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && (appUpdateInfo.clientVersionStalenessDays() ?: -1) >= minimumVersionCode
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> {
                        launchFlexibleUpdate(appUpdateInfo)
                    }

                    // Reached when the first branch fails, for example on a fresh update. The
                    // remote flag picks the immediate flow, otherwise a flexible flow starts. If
                    // no branch matches, nothing is launched.
                    appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> {
                        if (RemoteConfig.remoteConfigProvider.getBooleanValueForKey("FORCE_IMMEDIATE_UPDATE")) {
                            launchImmediateUpdate(appUpdateInfo)
                        } else {
                            launchFlexibleUpdate(appUpdateInfo)
                        }
                    }
                }
            }
    }

    private fun onUpdateResult(result: ActivityResult) {
        // Any code other than RESULT_OK, including a user cancel, shows the same toast; success
        // shows nothing.
        if (result.resultCode != Activity.RESULT_OK) {
            Toast.makeText(
                this,
                "The update couldn\\'t be downloaded right now. Please try again later.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Each ShowConsentDialog event from the view model's store opens the consent dialog.
     */
    private fun observeEvents() = viewModel.getStateFlow()
        .event
        .onEach { event ->
            when(event) {
                is DialogCommand.ShowConsentDialog -> showTrackingConsentDialog()
            }
        }
        .launchWhenStartedIn(this@MainActivity)

    private fun showUpdateReadySnackbar() {
        // The indefinite length keeps the prompt visible until the user acts or dismisses it,
        // because the downloaded update stays pending until completeUpdate is called.
        val snackbar = Snackbar.make(
            binding.root,
            "Latest version downloaded!",
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setBackgroundTint(resources.getColor(DesignR.color.snackBarBackgroundTint))
        snackbar.setTextColor(resources.getColor(DesignR.color.snackBarTextColor))
        snackbar.setAction("RESTART") { onSnackbarRestartClick() }
        snackbar.setActionTextColor(resources.getColor(DesignR.color.snackBarActionTextColor))
        snackbar.show()
    }

    private fun onSnackbarRestartClick() {
        // Play Core installs the downloaded flexible update and restarts the app.
        appUpdateManager.completeUpdate()
    }

    private fun selectTab(selectedTab: MainNavigationDestination.Tab) {
        // Maps each tab to its bottom-bar menu item id. Setting selectedItemId then drives
        // navigation through the setupWithNavController wiring.
        val menuItemId = when (selectedTab) {
            MainNavigationDestination.Tab.Home -> R.id.home_fragment

            MainNavigationDestination.Tab.Social -> R.id.social_fragment

            MainNavigationDestination.Tab.Profile -> R.id.profile_fragment
        }

        // Avoid reselecting the tab that is already selected
        if (menuItemId != navView.selectedItemId) {
            navView.selectedItemId = menuItemId
        }
    }

    private fun showTrackingConsentDialog() {
        // run returns the result of create(), so builder holds the AlertDialog itself, not a
        // Builder.
        val builder = AlertDialog.Builder(this).run {
            setTitle(stringsProvider.getString(DesignR.string.app_usage_description_tracking_title))
            setMessage(stringsProvider.getString(DesignR.string.app_usage_description_tracking_content))
            // Because the dialog is not cancelable, back presses and outside taps cannot dismiss
            // it. The user must pick a button, and each button dispatches its action before
            // closing the dialog.
            setCancelable(false)

            setNegativeButton(stringsProvider.getString(DesignR.string.app_common_button_title_cancel)) { dialog, _ ->
                viewModel.dispatch(MainAction.TrackingConsentDecline)
                dialog.cancel()
            }

            setPositiveButton(stringsProvider.getString(DesignR.string.app_common_button_title_confirm)) { dialog, _ ->
                viewModel.dispatch(MainAction.TrackingConsentAccept)
                dialog.cancel()
            }

            create()
        }

        builder.show()
    }

    private fun launchFlexibleUpdate(appUpdateInfo: AppUpdateInfo) {
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            updateLauncher,
            AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build())
    }

    private fun launchImmediateUpdate(appUpdateInfo: AppUpdateInfo) {
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            updateLauncher,
            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build())
    }

    private fun setupInstallStateListener() {
        // One listener instance is kept so that the same object can be unregistered both on
        // INSTALLED and in onDestroy.
        inAppUpdateStateUpdatedListener = InstallStateUpdatedListener { state ->

            when (state.installStatus()) {
                // The snackbar's RESTART action calls completeUpdate to install the downloaded
                // update.
                InstallStatus.DOWNLOADED -> {
                    showUpdateReadySnackbar()
                }

                InstallStatus.INSTALLED -> {
                    // Unregistering happens on INSTALLED. For any other outcome the listener
                    // stays registered until the activity is destroyed.
                    appUpdateManager.unregisterListener(inAppUpdateStateUpdatedListener)
                }

                // Shown for each DOWNLOADING report. Other statuses, such as failed or canceled,
                // fall to the empty branch and are ignored.
                InstallStatus.DOWNLOADING -> {
                    Toast.makeText(
                        this,
                        "Downloading latest version...",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                else -> {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false)

        navView = findViewById(R.id.bottom_navigation)

        navController = findNavController(R.id.nav_host_main_fragment)
        navView.setupWithNavController(navController)

        // Runs only on first creation, so a recreated activity with restored navigation state does
        // not reapply the launch intent's destination.
        if(savedInstanceState == null)
            handleIntent(intent)

        // Init makes the view model decide whether the consent prompt is needed. Its answer
        // arrives as an event through the observation started below.
        viewModel.dispatch(MainAction.Init)
        checkForInAppUpdate()

        observeEvents()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls return the newest one. New
        // intents are always handled, unlike in onCreate, which skips the intent when state is
        // restored.
        setIntent(intent)

        handleIntent(intent)
    }

    override fun onDestroy() {
        // Unregisters the update listener on every destroy, which covers outcomes that never reach
        // INSTALLED.
        appUpdateManager.unregisterListener(inAppUpdateStateUpdatedListener)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Intentionally empty to disable back button
    }

    override fun onInject(component: MainActivityComponent) {
        // Fills the @Inject fields above from the component.
        component.inject(this)
    }

    /**
     * Gets the session-scoped provider, and its factory builds a MainActivityComponent bound to
     * this activity, which onInject then uses.
     */
    override fun createComponent(): MainActivityComponent =
        (ComponentAccessor.getFromSessionScope<MainComponentProvider>())
            .mainComponentFactory()
            .create(ActivityModule(this))
}
