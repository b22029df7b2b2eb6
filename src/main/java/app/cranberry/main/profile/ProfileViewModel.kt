package app.cranberry.main.profile

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class ProfileViewModel : ViewModel() {
    /**
     * Null means no state has been set yet, which is distinct from Idle.
     */
    private val state = MutableStateFlow<ProfileState?>(null)

    interface Factory {
        fun create(): ProfileViewModel
    }
}
