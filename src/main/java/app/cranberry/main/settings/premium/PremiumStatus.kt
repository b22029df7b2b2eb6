/*
 * Subscription states for the premium screen, which starts at LOADING.
 */
package app.cranberry.main.settings.premium

enum class PremiumStatus {
    LOADING,
    SUBSCRIBED,
    NOT_SUBSCRIBED
}
