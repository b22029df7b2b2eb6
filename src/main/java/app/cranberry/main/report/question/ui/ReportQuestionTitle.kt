package app.cranberry.main.report.question.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import app.cranberry.design.R

// Title text of the report question content screen.
internal val reportQuestionTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.app_report_title_type_question),
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colors.onSurface,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h6.copy(
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        ),
    )
}
