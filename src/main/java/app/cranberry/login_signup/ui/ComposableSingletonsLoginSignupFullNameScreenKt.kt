package app.cranberry.login_signup.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Exposes the full name placeholder lambda as a single shared instance.
 */
public object `ComposableSingletons$LoginSignupFullNameScreenKt` {
    @Suppress("UNCHECKED_CAST")
    public val fullNameLambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1089509863,
            false,
            ComposableSingletonsLoginSignupFullNameScreenKtLambda1,
        ) as Function2<Composer, Int, Unit>
}
