/*
 * Shows a rating prompt that asks for a star rating and, for low ratings, also shows a comment
 * field and a submit button. The star value lives in local Compose state, while the comment text
 * and whether submit is enabled come from the passed ReviewEntity. Every user change goes up
 * through dispatch as a ReviewsAction (RatingChanged, CommentChanged or Submit) instead of
 * changing the entity here. CommentTextField holds no state of its own: it shows the entity's
 * comment and dispatches each edit, so typed text appears only once the caller passes back an
 * updated entity.
 */
package app.cranberry.reviews.bottomsheet.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import app.cranberry.design.R
import app.cranberry.design.getAccent
import app.cranberry.design.getOutlinedTextFieldText
import app.cranberry.design.getOutlinedTextFieldTextFocused
import app.cranberry.design.getTextTitlePrimary
import app.cranberry.design.ui.button.AppButton
import app.cranberry.design.ui.button.primaryButtonColors
import app.cranberry.reviews.bottomsheet.ReviewsAction
import com.gowtham.ratingbar.RatingBar
import com.gowtham.ratingbar.RatingBarStyle
import entity.ReviewEntity
import theme.contentPadding
import theme.sectionSpacing
import theme.starActiveColor
import theme.textHorizontalPadding
import theme.titleSpacing

@Composable
fun ReviewsBottomSheetRatingScreen(
    viewEntity: ReviewEntity,
    dispatch: (reviewsAction: ReviewsAction) -> Unit,
) {
    // Starts at 0 so the comment section stays hidden until a star is picked; remember keeps the
    // value across recompositions but does not restore it from saved instance state.
    var rating by remember { mutableStateOf(0f) }
    // Read once here and handed down so the Done key can hide the keyboard; it may be null, and
    // then Done does nothing.
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(id = R.string.app_feedback_idle_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = textHorizontalPadding),
            color = MaterialTheme.colors.getTextTitlePrimary(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h4.copy(fontWeight = FontWeight.SemiBold),
        )
        Spacer(modifier = Modifier.height(titleSpacing))
        Text(
            text = stringResource(id = R.string.app_feedback_idle_subtitle),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = textHorizontalPadding),
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
        )
        Spacer(modifier = Modifier.height(sectionSpacing))
        // onValueChange stores each new value in local state, and onRatingChanged dispatches the
        // value read back from that state rather than its own lambda argument, so the caller
        // receives whatever onValueChange last stored.
        RatingBar(
            value = rating,
            modifier = Modifier.padding(horizontal = contentPadding),
            numOfStars = 5,
            size = 32.dp,
            spaceBetween = contentPadding,
            style = RatingBarStyle.Stroke(5f, starActiveColor, MaterialTheme.colors.getAccent()),
            onValueChange = {
                rating = it
            },
            onRatingChanged = {
                dispatch.invoke(ReviewsAction.RatingChanged(rating = rating))
            }
        )
        // Only ratings strictly between 0 and 4 open the feedback section: 3 shows the comment
        // field and button, while 0, 4 and 5 fall to the else branch.
        if (rating > 0.0f && rating < 4.0f) {
            Spacer(modifier = Modifier.height(sectionSpacing))
            CommentTextField(
                modifier = Modifier.fillMaxWidth(),
                value = viewEntity.comment.value,
                keyboardController = keyboardController,
                imeAction = ImeAction.Done,
                dispatch = dispatch,
            )
            Spacer(modifier = Modifier.height(sectionSpacing))
            // The Row lets weight(1f) stretch the button across the available width.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The clip shape matches the button's shape so ripple and background share the
                // same corners; enablement comes entirely from viewEntity.canSubmit, which this
                // screen never computes.
                AppButton(
                    modifier = Modifier
                        .clip(MaterialTheme.shapes.large)
                        .weight(1f),
                    text = stringResource(id = R.string.app_feedback_action_submit),
                    visible = true,
                    enabled = viewEntity.canSubmit.value,
                    shape = MaterialTheme.shapes.large,
                    colors = primaryButtonColors(),
                    onClick = {
                        dispatch.invoke(ReviewsAction.Submit)
                    },
                )
            }
        } else {
            // Keeps the same gap below the stars when the comment section is hidden, so the sheet
            // does not end flush against the rating bar.
            Spacer(modifier = Modifier.height(sectionSpacing))
        }
    }
}

/**
 * Displays value exactly as given and never stores the typed text, so edits appear only after
 * dispatch leads the caller to recompose with a new comment.
 */
@Composable
private fun CommentTextField(
    modifier: Modifier = Modifier,
    value: String,
    keyboardController: SoftwareKeyboardController?,
    imeAction: ImeAction = ImeAction.Default,
    dispatch: (reviewsAction: ReviewsAction) -> Unit,
) = Column(modifier = modifier) {
    // Both indicator colours are transparent, so the field shows no underline in either state; the
    // text always uses the focused colour, and minLines 4 with maxLines 6 keeps the height between
    // four and six lines, scrolling beyond that. The keyboard action reacts only to Done, which is
    // the imeAction this screen passes in.
    TextField(
        value = value,
        onValueChange = {
            dispatch.invoke(ReviewsAction.CommentChanged(comment = it))
        },
        modifier = Modifier.fillMaxWidth(),
        label = {
            Text(text = stringResource(id = R.string.app_feedback_comment_hint))
        },
        isError = false,
        colors = TextFieldDefaults.textFieldColors(
            textColor = MaterialTheme.colors.getOutlinedTextFieldTextFocused(),
            backgroundColor = MaterialTheme.colors.surface,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            cursorColor = MaterialTheme.colors.getOutlinedTextFieldText(),
            focusedLabelColor = MaterialTheme.colors.getOutlinedTextFieldTextFocused(),
            unfocusedLabelColor = MaterialTheme.colors.getOutlinedTextFieldText(),
            placeholderColor = MaterialTheme.colors.onSurface.copy(alpha = 0.33f),
        ),
        keyboardOptions = KeyboardOptions.Default.copy(
            capitalization = KeyboardCapitalization.None,
            keyboardType = KeyboardType.Text,
            imeAction = imeAction
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController?.hide()
            }
        ),
        maxLines = 6,
        minLines = 4,
        shape = MaterialTheme.shapes.small,
    )
}
