/*
 * Renders the round screen from the view model's store. It shows a spinner, an error, the start
 * screen, or the question screen, depending on the state. The start screen preloads the category's
 * pictures and reports the result back as an intent. The question screen reads its live values
 * from the mutable state objects in the view entity, which the view model updates during play.
 * These include the current index, the input flag, the chosen answer, the step colours and the
 * trophies. Every user action goes back through dispatch as a RoundIntent.
 */
package app.cranberry.main.game.round.ui

import android.graphics.Bitmap
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.background
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import app.cranberry.data.dto.AvatarDto
import app.cranberry.design.R
import app.cranberry.design.iconPrimary
import app.cranberry.design.textSecondary
import app.cranberry.design.textTitlePrimary
import app.cranberry.design.ui.button.AppButton
import app.cranberry.design.ui.button.BackButton
import app.cranberry.design.ui.error.DisplayError
import app.cranberry.main.game.overview.ui.parseColor
import app.cranberry.main.game.round.RoundChildViewModel
import app.cranberry.main.game.round.RoundIntent
import app.cranberry.main.game.round.RoundState
import app.cranberry.main.game.timer.GameTimer
import app.design.theme.Dimens
import app.round.RoundViewEntity
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import gameroundmapping.RoundViewEntityMapper
import timer.TimerViewEntity

/** The round screen in each of its states. */
@Composable
internal fun RoundScreen(viewModel: RoundChildViewModel) {
    // Collected as Compose state, so each store.set replaces the screen's branch below.
    val state by viewModel.getStoreFlow().state.collectAsState()
    Column(
        modifier = Modifier.statusBarsPadding().fillMaxSize().padding(Dimens.screenPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
    ) {
        when (val shown = state) {
            // NotStarted shows emptyContent inside the padded column.
            RoundState.NotStarted -> emptyContent()
            RoundState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            is RoundState.Error -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                DisplayError(viewEntity = shown.viewEntity)
            }
            is RoundState.Start -> RoundStartScreen(shown.viewEntity, viewModel::dispatch)
            is RoundState.Content -> RoundContentScreen(shown.timerViewEntity, shown.viewEntity, viewModel::dispatch)
        }
    }
}

/** The category of the round and the players, with the button that starts the questions. */
@Composable
private fun ColumnScope.RoundStartScreen(viewEntity: RoundViewEntity, dispatch: (RoundIntent) -> Unit) {
    // Preloading starts while the start screen is shown, so the pictures can be ready by the time
    // play begins.
    PreloadImages(viewEntity, dispatch)
    BackButton(onClick = { dispatch(RoundIntent.Close) })
    // The two weighted spacers split the free height, centring the title block between the back
    // button and the start button.
    Spacer(Modifier.weight(1f))
    Text(
        viewEntity.selectedSet.name,
        modifier = Modifier.fillMaxWidth(),
        color = parseColor(viewEntity.selectedSet.color),
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )
    Text(
        "${viewEntity.player.name} - ${viewEntity.opponent.name}",
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colors.textSecondary,
        textAlign = TextAlign.Center,
    )
    Spacer(Modifier.weight(1f))
    AppButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.app_rounds_start_button),
        onClick = { dispatch(RoundIntent.StartRound) },
    )
}

/** The round's pictures (its category's), loaded before play; the result goes to the view model. */
@Composable
private fun PreloadImages(viewEntity: RoundViewEntity, dispatch: (RoundIntent) -> Unit) {
    val context = LocalContext.current
    // Keyed on the set id, the load reruns only when the category changes. It is cancelled if the
    // start screen leaves composition first.
    LaunchedEffect(viewEntity.selectedSet.id) {
        // The image comes before the thumbnail, and missing ones are dropped. With neither
        // present, the loop is skipped and success is sent with an empty map.
        val urls = listOfNotNull(viewEntity.selectedSet.image, viewEntity.selectedSet.thumbnail).map { it.url }
        val loaded = mutableMapOf<String, Bitmap>()
        for (url in urls) {
            // Hardware bitmaps are turned off so that toBitmap returns an ordinary bitmap that can
            // be stored and reused.
            val result = context.imageLoader.execute(ImageRequest.Builder(context).data(url).allowHardware(false).build())
            val bitmap = (result as? SuccessResult)?.drawable?.toBitmap()
                ?: return@LaunchedEffect dispatch(RoundIntent.AllImagesPreloadError)
            loaded[url] = bitmap
        }
        dispatch(RoundIntent.AllImagesPreloadSuccess(loaded))
    }
}

/**
 * The current question: the timer, the prompt and the answers; once answered (or out of time) the
 * right answer, the player's wrong one and the opponent's choice show, with the question's like and
 * dislike and the way on to the next question.
 */
@Composable
private fun ColumnScope.RoundContentScreen(timer: TimerViewEntity?, viewEntity: RoundViewEntity, dispatch: (RoundIntent) -> Unit) {
    val index = viewEntity.questionIndexState.value
    val question = viewEntity.questions[index]
    // A question counts as answered once answer has set its step colour to something other than
    // PENDING, which covers timeouts too.
    val answered = viewEntity.stepsColors[index].value != RoundViewEntityMapper.PENDING
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(Dimens.space8)) {
        BackButton(onClick = { dispatch(RoundIntent.Close) })
        Spacer(Modifier.weight(1f))
        val change = viewEntity.trophiesChangeState.value
        // The change appears only when it is non-zero. For example, trophies 120 with change 15
        // shows the formatted 120 followed by " (+15)", and a change of -5 shows " (-5)".
        Text(
            stringResource(R.string.app_rounds_trophies_var).format(viewEntity.trophiesState.value) +
                if (change != 0) " (%+d)".format(change) else "",
            color = MaterialTheme.colors.textTitlePrimary,
        )
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = stringResource(R.string.app_rounds_cancel_alert_action_cancel_easy),
            modifier = Modifier.size(36.dp).clip(CircleShape).clickable { dispatch(RoundIntent.OpenCancelGameDialog) }.padding(6.dp),
            tint = MaterialTheme.colors.iconPrimary,
        )
    }
    Row(horizontalArrangement = Arrangement.spacedBy(Dimens.space4)) {
        // There is one dot per question, coloured as each is answered.
        viewEntity.stepsColors.forEach { color -> Box(Modifier.size(10.dp).clip(CircleShape).background(color.value)) }
    }
    timer?.let { GameTimer(modifier = Modifier.fillMaxWidth(), steps = it.steps, currentStepIndex = it.currentStepIndex) }
    // The position is shown 1-based. For example, index 0 of 5 questions formats as 1 and 5.
    Text(
        stringResource(R.string.app_rounds_question_var).format(index + 1, viewEntity.questions.size),
        color = MaterialTheme.colors.textSecondary,
    )
    Text(
        question.prompt.text,
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colors.textTitlePrimary,
        style = MaterialTheme.typography.h5,
        textAlign = TextAlign.Center,
    )
    // Answers are laid out two per row, keeping their original indices for the correctness check.
    // With 5 answers the last row holds one button, which takes the full width through its weight.
    question.responses.withIndex().chunked(2).forEach { pair ->
        Row(horizontalArrangement = Arrangement.spacedBy(Dimens.space8)) {
            pair.forEach { (responseIndex, response) ->
                val right = responseIndex in question.correctResponses
                val chosen = responseIndex == viewEntity.playerResponseIndexState.value
                GameButton(
                    modifier = Modifier.weight(1f),
                    title = response.text,
                    avatar = if (answered && viewEntity.opponentResponses[question.id] == responseIndex) {
                        viewEntity.opponent.avatar ?: AvatarDto(altText = viewEntity.opponent.name.take(1))
                    } else {
                        null
                    },
                    containerColor = when {
                        answered && right -> RoundViewEntityMapper.RIGHT
                        answered && chosen -> RoundViewEntityMapper.WRONG
                        else -> androidx.compose.material3.MaterialTheme.colorScheme.surfaceVariant
                    },
                    enabled = viewEntity.userInputState.value,
                    onClick = { dispatch(RoundIntent.SelectAnswer(question, responseIndex)) },
                )
            }
        }
    }
    // Like, dislike and next appear only after the question is answered; the current choice is
    // shown in bold.
    if (answered) {
        val feedback = viewEntity.questionFeedbacksState[question.id]
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { dispatch(RoundIntent.QuestionFeedback(question.id, true)) }) {
                Text(stringResource(R.string.app_rounds_feedback_like), fontWeight = if (feedback == true) FontWeight.Bold else null)
            }
            TextButton(onClick = { dispatch(RoundIntent.QuestionFeedback(question.id, false)) }) {
                Text(stringResource(R.string.app_rounds_feedback_dislike), fontWeight = if (feedback == false) FontWeight.Bold else null)
            }
            Spacer(Modifier.weight(1f))
            // Next completes the gap wait early. After the last question, no gap is waiting, so it
            // does nothing.
            TextButton(onClick = { dispatch(RoundIntent.SkipGap) }) { Text(stringResource(R.string.app_rounds_next_button)) }
        }
    }
}
