package app.cranberry.login_signup.ui

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnitKt
import app.cranberry.design.R.string
import app.cranberry.login_signup.R.drawable
import kotlin.jvm.internal.Lambda
import app.design.theme.Dimens

/**
 * Builds the notifications screen body in a column inside the scaffold padding.
 */
internal object ComposableSingletonsLoginSignupNotificationsScreenKtLambda2 : Lambda<Unit>(3), Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        i: Int,
    ) {
        // Starts from the caller's flags and adds change bits for the padding argument.
        var dirty = i
        // Records whether the padding values changed since the last composition.
        if ((i and 0x0000000e) == 0x00000000) {
            // Only checked when the caller left the padding bits unset: 4 means changed, 2 means
            // same.
            dirty = dirty or if (composer.changed(paddingValues)) 4 else 2
        }
        // Skips only when the padding is unchanged and the composer permits skipping.
        if ((dirty and 0x0000005b) != 0x00000012 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1583288310, dirty, -1, "app.cranberry.login_signup.ui.ComposableSingletons\$LoginSignupNotificationsScreenKt.lambda-2.<anonymous> (LoginSignupNotificationsScreen.kt:65)")
            }

            val modifier = Modifier
            // Scaffold padding goes on first, then the screen's own space12 and space16 insets
            // inside it.
            val paddedModifier = modifier.padding(paddingValues)
            val verticalPadding = Dimens.space16
            val columnModifier = paddedModifier.padding(horizontal = Dimens.space12, vertical = verticalPadding)
            val horizontalAlignment = Alignment.Companion.k()
            val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.h(), horizontalAlignment, composer, 48)
            val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val compositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier = ComposedModifierKt.e(composer, columnModifier)

            // Column layout node, emitted inline.
            val factory: Function0<ComposeUiNode> = ComposeUiNode.Constructor
            // The column node needs a UI node applier; any other applier fails right away.
            if (composer.applier !is Applier<*>) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // A new node is made only when inserting; otherwise the existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insert or when it differs from the remembered value,
            // which avoids needless node updates.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            // The modifier is set last, after the measure policy and locals.
            updater.set(materializedModifier, ComposeUiNode.SetModifier)

            val columnScope = ColumnScopeInstance
            val titleModifier = SizeKt.h(modifier, 0.0f, 1, null)
            val title = StringResources_androidKt.stringResource(string.app_onboarding_notification_title, composer, 0)
            val materialTheme = MaterialTheme
            val stable = MaterialTheme.`$stable`
            val titleBaseStyle: TextStyle = materialTheme.getTypography(composer, stable).e()
            val fontWeight = FontWeight.Companion
            // The title takes the typography's base style with a bolder weight and 40 sp line
            // height; 16121851 marks which fields stay default.
            val titleStyle = TextStyle.c(
                titleBaseStyle, 0L, 0L, fontWeight.a(), null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                0, 0, TextUnitKt.f(40), null, PlatformTextStyle(false), null, 0, 0, null, 16121851, null,
            )
            val titleColor = materialTheme.getColors(composer, stable).j()
            val textAlign = TextAlign.Companion
            // Flags 48 tell the callee the modifier argument is static.
            TextKt.b(
                title, titleModifier, titleColor, 0L, null, null, null, 0L, null, TextAlign.h(textAlign.f()), 0L, 0, false, 0, 0, null,
                titleStyle, composer, 48, 0, 65016,
            )
            SpacerKt.Spacer(SizeKt.i(modifier, Dimens.space16), composer, 0)

            val subtitleModifier = SizeKt.h(modifier, 0.0f, 1, null)
            val subtitle = StringResources_androidKt.stringResource(string.app_onboarding_notification_subtitle, composer, 0)
            // The subtitle takes a different typography style and weight; the true
            // PlatformTextStyle flag differs from the title's.
            val subtitleStyle = TextStyle.c(
                materialTheme.getTypography(composer, stable).h(), 0L, 0L, fontWeight.g(), null, null, null, null, 0L, null,
                null, null, 0L, null, null, null, 0, 0, 0L, null, PlatformTextStyle(true), null, 0, 0, null, 16252923, null,
            )
            TextKt.b(
                subtitle, subtitleModifier, materialTheme.getColors(composer, stable).l(), 0L, null, null, null, 0L, null,
                TextAlign.h(textAlign.f()), 0L, 0, false, 0, 0, null, subtitleStyle, composer, 48, 0, 65016,
            )
            SpacerKt.Spacer(SizeKt.i(modifier, Dimens.imageSpacing), composer, 0)

            val painter: Painter = PainterResources_androidKt.painterResource(drawable.asset_notifications, composer, 0)
            val contentScale = ContentScale.Companion.a()
            // The image is stretched to full width and scaled with the chosen content scale;
            // "background" serves as its content description.
            ImageKt.Image(painter, "background", SizeKt.h(modifier, 0.0f, 1, null), null, contentScale, 0.0f, null, composer, 25016, 104)
            // A weight 1 spacer takes up the remaining height, pushing content to the top.
            SpacerKt.Spacer(with(columnScope) { modifier.weight(1.0f) }, composer, 0)
            // Must pair with startReusableNode, or the node tree loses balance.
            composer.endNode()

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
