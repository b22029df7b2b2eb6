package app.cranberry.main.report.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cranberry.design.R
import app.cranberry.design.ui.button.BackButton
import app.cranberry.design.ui.button.Button
import app.cranberry.design.ui.error.DisplayError
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.core.model.ErrorViewEntity
import app.design.theme.Dimens

/** A report screen's title, as the question report's (reportQuestionTitle) shows it. */
@Composable
fun ReportTitle(text: String) = Text(text, style = MaterialTheme.typography.h6)

/** A reason to report, with the label the form shows for it. */
interface ReportReason {
    val label: Int
}

/**
 * The report form the player, game and question reports share: a back button, what is reported,
 * the reasons to pick from, a message and the send button, which waits for a reason.
 */
@Composable
fun <R : ReportReason> ReportForm(
    title: @Composable () -> Unit,
    subject: String,
    reasons: List<R>,
    selected: R?,
    message: TextFieldViewState,
    loading: Boolean,
    onReason: (R) -> Unit,
    onMessage: (String) -> Unit,
    onSubmit: () -> Unit,
    onClose: () -> Unit,
) = Column(
    Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(Dimens.space24),
    verticalArrangement = Arrangement.spacedBy(Dimens.space8),
) {
    BackButton(onClick = onClose)
    title()
    Text(subject)
    reasons.forEach { reason ->
        Row(
            Modifier.fillMaxWidth().selectable(reason == selected) { onReason(reason) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(reason == selected, onClick = null)
            Text(stringResource(reason.label))
        }
    }
    TextField(
        value = (message as? TextFieldViewState.Text)?.text.orEmpty(),
        onValueChange = onMessage,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(R.string.app_report_message_hint)) },
        minLines = 3,
    )
    Button(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(R.string.app_report_button_send),
        enabled = selected != null,
        isLoading = loading,
        onClick = onSubmit,
    )
}

/** Loading or the error of a report screen whose subject could not be fetched. */
@Composable
fun ReportPending(error: ErrorViewEntity?, onClose: () -> Unit) =
    Column(Modifier.fillMaxSize().padding(Dimens.space24), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(Modifier.fillMaxWidth()) { BackButton(onClick = onClose) }
        if (error == null) CircularProgressIndicator() else DisplayError(viewEntity = error)
    }
