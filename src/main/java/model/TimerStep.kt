package model

import androidx.compose.ui.graphics.Color
import app.cranberry.main.game.timer.GameTimerStepType

/**
 * One bar of the game timer: its width by [type], how long it runs, its track [color], its fill
 * while running ([inactiveColor]) and once past ([activeColor]), and what runs when it is full.
 */
data class TimerStep(
    val type: GameTimerStepType,
    val durationMs: Int,
    val color: Color,
    val inactiveColor: Color,
    val activeColor: Color,
    val onFinished: (() -> Unit)? = null,
)
