package app.cranberry.login_signup.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds one shared composable lambda instance, so callers pass the same object every composition.
 */
public object `ComposableSingletons$LoginSignupAgeScreenKt` {
    @Suppress("UNCHECKED_CAST")
    public val ageLambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            881495834,
            false,
            ComposableSingletonsLoginSignupAgeScreenKtLambda1,
        ) as Function2<Composer, Int, Unit>
}
