package timer

import androidx.compose.runtime.MutableState
import model.TimerStep

/** The round's timer bars and the one running now. */
data class TimerViewEntity(
    val steps: List<TimerStep>,
    val currentStepIndex: MutableState<Int>,
)
