/*
 * Effects for the premium store; NoEffect is the only one.
 */
package app.cranberry.main.settings.premium

sealed interface PremiumEffect {

    object NoEffect : PremiumEffect
}
