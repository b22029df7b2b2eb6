package app.cranberry.design.ui.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextFieldKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.b_2
import androidx.compose.runtime.d_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.c_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.o2_2
import app.cranberry.design.getTextFieldBackground
import app.cranberry.design.getTextFieldContent
import app.cranberry.design.getTextFieldPlaceholder
import c2.v_2
import f0.g_2
import k2.a0_2
import l0.c0_2
import l0.r_2
import u0.f1_2
import u0.f_2
import u0.l_2
import u0.s1_2
import u0.w0_2

fun EmailTextField(
    textFieldViewState: TextFieldViewState,
    imeAction: Int,
    onChange: (String) -> Unit,
    onDone: (() -> Unit)?,
    modifier: c_2,
    composer: b_2,
    changed: Int,
    defaults: Int
) {
    var dirty = changed
    var currentImeAction = imeAction
    var currentOnDone = onDone
    var currentModifier = modifier
    val restartComposer = composer.p(-991835908)
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.T(textFieldViewState)) 4 else 2) or changed
    }
    val imeActionDefault = defaults and 2
    if (imeActionDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.i(imeAction)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.l(onChange)) 256 else 128)
    }
    val onDoneDefault = defaults and 8
    if (onDoneDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.l(onDone)) 2048 else 1024)
    }
    val modifierDefault = defaults and 0x10
    if (modifierDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (restartComposer.T(modifier)) 16384 else 8192)
    }
    // Skip when no parameter changed since the last composition
    if ((0xb6db and dirty) == 9362 && restartComposer.s()) {
        restartComposer.A()
    } else {
        // Defaults are applied only on the composing path, so a skipped call keeps the values
        // captured for the restart lambda.
        if (imeActionDefault != 0) {
            currentImeAction = androidx.compose.ui.text.input.a_2.Companion.d()
        }
        if (onDoneDefault != 0) {
            currentOnDone = null
        }
        if (modifierDefault != 0) {
            currentModifier = c_2.Companion_2
        }
        if (d_2.J()) {
            d_2.S(-991835908, dirty, -1, "app.cranberry.design.ui.textfield.EmailTextField (EmailTextField.kt:31)")
        }
        val keyboardController: o2_2? = restartComposer.B(CompositionLocalsKt.p())
        val text: String
        val errorText: String
        val isError: Boolean
        // Blank and any unlisted state show an empty field with no error; only Error carries error
        // text.
        when (textFieldViewState) {
            is TextFieldViewState.Blank -> {
                text = ""
                errorText = ""
                isError = false
            }
            is TextFieldViewState.Text -> {
                text = textFieldViewState.value
                errorText = ""
                isError = false
            }
            is TextFieldViewState.Error -> {
                text = textFieldViewState.value
                errorText = textFieldViewState.errorValue
                isError = true
            }
            else -> {
                text = ""
                errorText = ""
                isError = false
            }
        }
        val columnChanged = (dirty shr 12) and 0xe
        val verticalArrangement: Arrangement.m_2 = Arrangement.a.h()
        val horizontalAlignment: g1.c_2.b_2 = g1.c_2.Companion.k()
        val measurePolicyChanged = columnChanged shr 3
        val measurePolicy: v_2 = androidx.compose.foundation.layout.d_2.a(verticalArrangement, horizontalAlignment, restartComposer, (measurePolicyChanged and 0xe) or (measurePolicyChanged and 0x70))
        val compositeKeyHash = f_2.a(restartComposer, 0)
        val localMap: l_2 = restartComposer.F()
        val materialized: c_2 = ComposedModifierKt.e(restartComposer, currentModifier)
        val nodeCompanion = ComposeUiNode.Companion_2
        val factory: Function0<ComposeUiNode> = nodeCompanion.a()
        // The node can only be emitted into a composer whose applier is the expected type;
        // otherwise composition fails here.
        if (restartComposer.u() !is u0.d_2) {
            f_2.c()
        }
        restartComposer.r()
        if (restartComposer.m()) {
            restartComposer.x(factory)
        } else {
            restartComposer.I()
        }
        val updater: b_2 = s1_2.a(restartComposer)
        s1_2.b(updater, measurePolicy, nodeCompanion.e())
        s1_2.b(updater, localMap, nodeCompanion.g())
        val setCompositeKeyHash = nodeCompanion.b()
        // The key hash is rewritten on insert or whenever it differs from the stored one.
        if (updater.m() || updater.f() != compositeKeyHash) {
            updater.K(compositeKeyHash)
            updater.z(compositeKeyHash, setCompositeKeyHash)
        }
        s1_2.b(updater, materialized, nodeCompanion.f())
        val companionModifier: c_2.a_2 = c_2.Companion_2
        val fillWidthModifier: c_2 = SizeKt.h(companionModifier, 0.0f, 1, null)
        val keyboardOptions = androidx.compose.foundation.text.b_2.c(
            androidx.compose.foundation.text.b_2.Companion.a(),
            androidx.compose.ui.text.input.c_2.Companion.b(), null,
            androidx.compose.ui.text.input.d_2.Companion.h(), currentImeAction, null, null, null, 114, null
        )
        restartComposer.U(-1930028445)
        // In the onDone slot, 2048 means the callback differs from last time, so the remembered
        // keyboard action is rebuilt.
        val onDoneChanged = (dirty and 0x1c00) == 2048
        // A new keyboard controller also invalidates the action, since the lambda captures it.
        val keyboardActionInvalid = restartComposer.T(keyboardController) or onDoneChanged
        var keyboardAction = restartComposer.f()
        // An empty slot on first composition also forces the action to be created and stored.
        if (keyboardActionInvalid || keyboardAction == b_2.Companion.a()) {
            val doneCallback = currentOnDone
            // Runs the done callback and hides the soft keyboard afterwards
            keyboardAction = fun g_2.() {
                // With no done callback the action does nothing, and the keyboard stays open.
                if (doneCallback != null) {
                    doneCallback.invoke()
                    keyboardController?.b()
                }
            }
            restartComposer.K(keyboardAction)
        }
        val onKeyboardAction = keyboardAction as g_2.() -> Unit
        restartComposer.J()
        val keyboardActions = androidx.compose.foundation.text.a_2(onKeyboardAction)
        val textFieldDefaults = TextFieldDefaults.a
        val materialTheme = r_2.a
        val themeChanged = r_2.b
        val labelColor = getTextFieldContent(materialTheme.a(restartComposer, themeChanged), restartComposer, 0)
        val unfocusedLabelColor = getTextFieldPlaceholder(materialTheme.a(restartComposer, themeChanged), restartComposer, 0)
        val textColor = getTextFieldContent(materialTheme.a(restartComposer, themeChanged), restartComposer, 0)
        val cursorColor = getTextFieldContent(materialTheme.a(restartComposer, themeChanged), restartComposer, 0)
        val placeholderColor = getTextFieldPlaceholder(materialTheme.a(restartComposer, themeChanged), restartComposer, 0)
        val colorCompanion = n1.s1_2.Companion
        val indicatorColor = colorCompanion.i()
        val errorIndicatorColor = colorCompanion.i()
        val colors: c0_2 = textFieldDefaults.h(textColor, 0L, getTextFieldBackground(materialTheme.a(restartComposer, themeChanged), restartComposer, 0), cursorColor, 0L, indicatorColor, 0L, 0L, errorIndicatorColor, 0L, 0L, 0L, 0L, 0L, 0L, labelColor, unfocusedLabelColor, 0L, 0L, placeholderColor, 0L, restartComposer, 100859904, 0, 48, 1474258)
        val shape: e0.a_2 = materialTheme.b(restartComposer, themeChanged).c()
        restartComposer.U(-1930043608)
        // In the onChange slot, 256 means a different callback, so the cached wrapper is replaced.
        val onChangeChanged = (dirty and 0x380) == 256
        var valueChange = restartComposer.f()
        if (onChangeChanged || valueChange == b_2.Companion.a()) {
            valueChange = { value: String -> onChange(value) }
            restartComposer.K(valueChange)
        }
        val onValueChange = valueChange as (String) -> Unit
        restartComposer.J()
        TextFieldKt.a(text, onValueChange, fillWidthModifier, false, false, null, null, ComposableSingletons.placeholder, null, null, isError, null, keyboardOptions, keyboardActions, false, 0, 0, null, shape, colors, restartComposer, 12583296, 0, 248696)
        restartComposer.U(-1930000134)
        // The error line is drawn under the field only while the state is Error.
        if (isError) {
            val errorColor = materialTheme.a(restartComposer, themeChanged).d()
            val errorStyle: a0_2 = materialTheme.c(restartComposer, themeChanged).d()
            TextKt.b(errorText, SizeKt.h(PaddingKt.i(companionModifier, w5.c_2.g()), 0.0f, 1, null), errorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, errorStyle, restartComposer, 48, 0, 65528)
        }
        restartComposer.J()
        restartComposer.Q()
        if (d_2.J()) {
            d_2.R()
        }
    }
    // Registers a restart that recomposes with the same arguments; changed or 1 marks the call as
    // forced.
    val scope: f1_2? = restartComposer.w()
    if (scope != null) {
        // The resolved defaults are captured so a restart reuses them instead of recomputing.
        val restartImeAction = currentImeAction
        val restartOnDone = currentOnDone
        val restartModifier = currentModifier
        scope.a { nextComposer: b_2, _: Int ->
            EmailTextField(textFieldViewState, restartImeAction, onChange, restartOnDone, restartModifier, nextComposer, w0_2.a(changed or 1), defaults)
        }
    }
}
