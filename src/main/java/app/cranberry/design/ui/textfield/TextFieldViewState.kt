package app.cranberry.design.ui.textfield

/**
 * What a text field shows: nothing yet (Blank), emptied by the user (Empty), a value, or a value
 * with the message that rejects it.
 */
sealed interface TextFieldViewState {
    data object Blank : TextFieldViewState

    data object Empty : TextFieldViewState

    data class Text(val text: String) : TextFieldViewState

    /**
     * Keeps the rejected text so the field can show it next to the message.
     */
    data class Error(val text: String, val errorMessage: String) : TextFieldViewState
}
