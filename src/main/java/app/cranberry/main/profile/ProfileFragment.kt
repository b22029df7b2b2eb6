/*
 * Shows a player's profile as a Compose screen driven by ProfileViewModel. The view model is built
 * lazily from the injected factory, using the identifier and deep-link flag read from the
 * fragment's arguments. onCreateView starts handing side effects to onSideEffect and sets content
 * that renders viewState and sends user events back through dispatch. onViewCreated then
 * dispatches Init. onSideEffect turns each side effect into a platform action: finishing the
 * activity, navigating, launching a deep link, opening a share chooser, copying to the clipboard
 * with a toast, or showing a confirmation dialog that dispatches BlockUser.
 */
package app.cranberry.main.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.cranberry.core.coroutines.launchWhenStartedIn
import app.cranberry.deeplink.launchDeepLink
import app.cranberry.design.MainTheme
import app.cranberry.main.R
import app.cranberry.main.profile.ui.ProfileScreen
import kotlinx.coroutines.flow.onEach
import navigation.navigate

/**
 * A player's profile: the signed-in player's in the Profile tab (no arguments), another player's
 * in PublicProfileActivity (createArguments). The graph's fragment factory hands it the view
 * model's factory.
 */
class ProfileFragment(private val viewModelFactory: ProfileViewModel.Factory) : Fragment() {

    /**
     * Created on first access through the fragment's ViewModelStore, so the initializer runs once
     * per store and later reads return the same view model.
     */
    private val viewModel: ProfileViewModel by viewModels {
        viewModelFactory {
            initializer {
                // A fragment opened without arguments falls back to an empty Bundle. Missing keys
                // give a null identifier from getString and false from getBoolean.
                val arguments = arguments ?: Bundle()
                viewModelFactory.create(arguments.getString(IDENTIFIER), arguments.getBoolean(IS_DEEPLINK))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Collection is scoped to the fragment itself, not to its view lifecycle, and a collector
        // is set up each time onCreateView runs.
        viewModel.sideEffect.onEach(::onSideEffect).launchWhenStartedIn(this)
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState recomposes ProfileScreen on every new viewState value;
                // ProfileScreen draws nothing for a null or Idle state.
                val state by viewModel.viewState.collectAsState()
                MainTheme { ProfileScreen(state, viewModel::dispatch) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent on every view creation with no check of savedInstanceState, unlike
        // ProfileCodeActivity and ReportGameFragment, so it also runs after recreation.
        viewModel.dispatch(ProfileEvent.Init)
    }

    private fun onSideEffect(effect: SideEffect) {
        // For ShareMenu, the null parts are dropped before joining with one space: text "Hi" with
        // a null url shares just "Hi", and with both present the text comes first.
        when (effect) {
            // Finishes the whole host activity rather than popping this fragment.
            SideEffect.Dismiss -> requireActivity().finish()
            is SideEffect.Navigate -> navigate(effect.destination)
            is SideEffect.OpenDeepLink -> launchDeepLink(effect.uri)
            is SideEffect.ShareMenu -> startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, listOfNotNull(effect.text, effect.url).joinToString(" ")),
                    null,
                )
            )
            is SideEffect.CopyToClipboard -> {
                // The clipboard is looked up on each copy from the fragment's context, so the
                // fragment must be attached when the effect arrives.
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The copied text also serves as the clip's label.
                clipboard.setPrimaryClip(ClipData.newPlainText(effect.text, effect.text))
                // The toast is the only feedback that the copy happened.
                Toast.makeText(requireContext(), R.string.app_profile_copied, Toast.LENGTH_SHORT).show()
            }
            is SideEffect.OpenBlockUserDialog -> AlertDialog.Builder(requireContext())
                .setTitle(R.string.app_profile_block_dialog_title)
                .setMessage(R.string.app_profile_block_dialog_message)
                .setPositiveButton(R.string.app_common_button_title_okay) { _, _ ->
                    viewModel.dispatch(ProfileEvent.BlockUser(effect.identifier))
                }
                .setNegativeButton(R.string.app_common_button_title_cancel, null)
                .show()
        }
    }

    companion object {
        /**
         * createArguments writes under these keys and the view model initializer reads them back,
         * so both must use the same constants.
         */
        private const val IDENTIFIER = "profile:identifier"
        private const val IS_DEEPLINK = "profile:is_deeplink"

        /** The arguments of another player's profile, by their id or username. */
        fun createArguments(isDeeplink: Boolean, identifier: String?): Bundle =
            bundleOf(IS_DEEPLINK to isDeeplink, IDENTIFIER to identifier)
    }
}
