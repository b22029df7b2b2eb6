package app.cranberry.login_signup.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Exposes the username placeholder lambda as one stable instance.
 */
public object `ComposableSingletons$LoginSignupUsernameScreenKt` {
    @Suppress("UNCHECKED_CAST")
    public val usernameLambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            507712491,
            false,
            ComposableSingletonsLoginSignupUsernameScreenKtLambda1,
        ) as Function2<Composer, Int, Unit>
}
