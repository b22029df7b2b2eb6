/*
 * One-shot events sent through the store flow; start emits NavigateBack on a refresh.
 */
package app.cranberry.main.settings.notifications

sealed interface ChildEvent {
    object NavigateBack : ChildEvent
    object ShowResetFinished : ChildEvent
}
