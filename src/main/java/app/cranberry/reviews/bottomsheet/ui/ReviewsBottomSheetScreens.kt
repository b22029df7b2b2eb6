/*
 * Compose screens for the rating, thanks and loading states of the reviews sheet. The rating
 * screen turns the form's ReviewsAction callbacks into ViewAction dispatches. The other two draw
 * fixed content.
 */
package app.cranberry.reviews.bottomsheet.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.cranberry.design.R
import app.cranberry.reviews.bottomsheet.ViewAction
import app.cranberry.reviews.bottomsheet.toViewAction
import entity.ReviewEntity
import theme.contentPadding

/**
 * Each form action is converted before it is dispatched. For example, RatingChanged(4f) becomes
 * ViewAction.RatingSelected(4f), and Submit becomes ViewAction.Submit.
 */
@Composable
fun reviewsBottomSheetRatingScreen(entity: ReviewEntity, dispatch: (ViewAction) -> Unit) =
    ReviewsBottomSheetRatingScreen(entity) { dispatch(it.toViewAction()) }

/** The thanks once a review is sent. */
@Composable
fun reviewsBottomSheetSuccessScreen(entity: ReviewEntity, dispatch: (ViewAction) -> Unit) =
    Column(Modifier.fillMaxWidth().padding(contentPadding), horizontalAlignment = Alignment.CenterHorizontally) {
        // The title, in the h5 style, sits above the plain subtitle, and both are centred.
        Text(stringResource(R.string.app_feedback_confirmation_alert_title), style = MaterialTheme.typography.h5, textAlign = TextAlign.Center)
        Text(stringResource(R.string.app_feedback_confirmation_alert_subtitle), textAlign = TextAlign.Center)
    }

@Composable
fun reviewsBottomSheetLoadingScreen() = CircularProgressIndicator(Modifier.padding(contentPadding))
