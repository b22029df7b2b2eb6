/*
 * Models dialog visibility as a sealed state, where Hidden means no dialog is shown.
 */
package app.cranberry.main

sealed class DialogState {
    object Hidden : DialogState()
}
