/*
 * Selects which toggle a ToggleField action changes in handleToggle.
 */
package app.cranberry.main.settings.privacy

enum class PrivacyField {
    ANALYTICS,
    ACTIVITY_STATUS,
}
