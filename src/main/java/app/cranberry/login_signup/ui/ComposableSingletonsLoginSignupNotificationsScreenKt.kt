package app.cranberry.login_signup.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the notifications screen lambdas as shared instances.
 */
public object `ComposableSingletons$LoginSignupNotificationsScreenKt` {
    @Suppress("UNCHECKED_CAST")
    public val notificationsLambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1324855069,
            false,
            ComposableSingletonsLoginSignupNotificationsScreenKtLambda1,
        ) as Function2<Composer, Int, Unit>

    /**
     * The column content lambda takes the scaffold's PaddingValues as its first argument.
     */
    @Suppress("UNCHECKED_CAST")
    public val notificationsLambda2: Function3<PaddingValues, Composer, Int, Unit> =
        composableLambdaInstance(
            -1583288310,
            false,
            ComposableSingletonsLoginSignupNotificationsScreenKtLambda2,
        ) as Function3<PaddingValues, Composer, Int, Unit>
}
