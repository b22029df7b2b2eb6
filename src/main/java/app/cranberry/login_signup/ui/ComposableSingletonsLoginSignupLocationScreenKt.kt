package app.cranberry.login_signup.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the location screen lambda once so recomposition sees a stable instance.
 */
public object `ComposableSingletons$LoginSignupLocationScreenKt` {
    @Suppress("UNCHECKED_CAST")
    public val locationLambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1684161454,
            false,
            ComposableSingletonsLoginSignupLocationScreenKtLambda1,
        ) as Function2<Composer, Int, Unit>
}
