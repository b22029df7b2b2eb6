/*
 * Draws a horizontal row of progress bars, one per TimerStep, with each bar's width weighted by
 * its step type. The shared currentStepIndex sets each bar's state: bars before the index are
 * shown fully filled in their active color, the bar at the index animates its fill linearly over
 * its duration, and later bars keep their inactive color at whatever progress they hold. When the
 * current bar's fill reaches the end, the step's onFinished callback runs; nothing here changes
 * the index itself.
 */
package app.cranberry.main.game.timer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import app.design.theme.Dimens

import model.TimerStep

import androidx.compose.animation.core.LinearEasing

import androidx.compose.runtime.MutableState

@Composable
fun GameTimer(
    modifier: Modifier = Modifier,
    steps: List<TimerStep>,
    currentStepIndex: MutableState<Int>,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Dimens.getSpace8()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // isActive uses a strict comparison, so with index 2, steps 0 and 1 are active, step 2 is
        // current, and the rest are neither.
        steps.forEachIndexed { index, step ->
            GameTimerStep(
                modifier = Modifier.weight(fractionOf(step.type)),
                durationMs = step.durationMs,
                color = step.color,
                inactiveColor = step.inactiveColor,
                isActive = currentStepIndex.value > index,
                activeColor = step.activeColor,
                isCurrent = currentStepIndex.value == index,
                onFinished = step.onFinished,
            )
        }
    }
}

@Composable
private fun GameTimerStep(
    modifier: Modifier? = Modifier,
    durationMs: Int,
    color: Color,
    inactiveColor: Color,
    isActive: Boolean,
    activeColor: Color,
    isCurrent: Boolean = false,
    onFinished: (() -> Unit)? = null,
) {
    // The value is remembered per position, so it survives recomposition and a step that becomes
    // current again resumes from its partial progress.
    val progress = remember { Animatable(0f) }

    // Keyed on isCurrent, a step leaving the current state cancels its running animation but keeps
    // the partial value; for example, 3000 ms paused at 0.4 resumes with 1800 ms.
    LaunchedEffect(isCurrent) {
        if (!isCurrent) return@LaunchedEffect

        // Continue from the current progress, using only the remaining share of the duration
        progress.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = (durationMs * (1f - progress.value)).toInt(),
                easing = LinearEasing
            ),
        ) {
            // This block runs on every animation frame, so the check limits onFinished to the
            // frame that reaches 1f.
            if (progress.value == 1f)
                onFinished?.invoke()
        }
    }

    // Without a modifier the step takes the full width and a height of 48dp
    Row(
        modifier = modifier ?: Modifier.fillMaxWidth().height(48.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The track is a 4dp rounded bar that takes the row's remaining width, with the step color
        // showing beneath the fill.
        Row(
            modifier = Modifier
                .height(4.dp)
                .clip(RoundedCornerShape(50, 50, 50, 50))
                .weight(1f)
                .background(color)
        ) {
            val bar = Modifier
                .background(
                    color = if (isActive)
                        activeColor
                    else
                        inactiveColor
                )
                .fillMaxHeight()
            // Active steps ignore progress and always draw a full-width fill.
            Box(
                modifier = if (isActive)
                    bar.fillMaxWidth(1f)
                else
                    bar.fillMaxWidth(progress.value)
            )
        }
    }
}

/**
 * Row weights are relative, so an EDGE step beside a QUESTION step gets 0.1/0.85, about 12% of the
 * free width.
 */
private fun fractionOf(size: GameTimerStepType): Float {
    return when (size) {
        GameTimerStepType.EDGE -> 0.1F
        GameTimerStepType.GAP -> 0.25F
        GameTimerStepType.QUESTION -> 0.75F
        GameTimerStepType.FULL -> 1.0F
    }
}
