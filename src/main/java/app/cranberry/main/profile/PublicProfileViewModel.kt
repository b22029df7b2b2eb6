package app.cranberry.main.profile

import androidx.lifecycle.ViewModel

/**
 * The public profile screen's own view model: the screen's work is done by its ProfileFragment's
 * ProfileViewModel, so it holds nothing.
 */
class PublicProfileViewModel : ViewModel() {

    interface Factory {
        /**
         * It takes no arguments, because the view model holds nothing.
         */
        fun create(): PublicProfileViewModel
    }
}
