package entity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

/** The rating form: the comment typed so far, and whether it is being sent (submit waits meanwhile). */
class ReviewEntity(val comment: MutableState<String>, val submitting: MutableState<Boolean>) {
    /**
     * Ignores the comment text: true whenever no send is running, even when empty.
     */
    val canSubmit: State<Boolean> = derivedStateOf { !submitting.value }
}
