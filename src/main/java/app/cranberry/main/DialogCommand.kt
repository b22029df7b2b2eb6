/*
 * Defines the command that asks the UI to show the consent dialog.
 */
package app.cranberry.main

interface DialogCommand {
    data object ShowConsentDialog : DialogCommand
}
