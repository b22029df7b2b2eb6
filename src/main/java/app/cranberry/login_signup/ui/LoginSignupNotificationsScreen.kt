/*
 * Draws a full-screen layout whose bottom bar stacks two full-width buttons, and turns each button
 * click into a LoginSignupAction passed to the caller's dispatch function. The screen keeps no
 * state of its own. The only value it reads from NotificationsViewEntity is submitButtonLoading,
 * which sets the loading state of the lower button.
 */
package app.cranberry.login_signup.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import app.cranberry.design.R
import app.cranberry.design.ui.button.FilledTonalButton
import app.cranberry.design.ui.button.PrimarySmallButton
import app.cranberry.design.ui.button.filledTonalButtonColors
import app.cranberry.login_signup.LoginSignupAction

import app.design.theme.Dimens

import viewentity.NotificationsViewEntity

@Composable
fun LoginSignupNotificationsScreen(
    viewEntity: NotificationsViewEntity,
    dispatch: (LoginSignupAction) -> Unit
) {
    // Material Scaffold with an empty top bar, the title, subtitle and image as content, and the
    // two buttons in the bottom bar, over a white background.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = ComposableSingletonsLoginSignupNotificationsScreenKt.topBar,
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.space12)
            ) {
                // No loading or enabled argument is passed here, so this button's appearance does
                // not depend on submitButtonLoading.
                PrimarySmallButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.app_common_button_title_skip),
                ) {
                    // Skipping only sends the action; any navigation or permission handling is
                    // left to whoever receives dispatch.
                    dispatch(LoginSignupAction.SkipClicked)
                }

                // Places the skip button above the notification button, separated by
                // Dimens.space32 inside the horizontally padded column.
                Spacer(modifier = Modifier.height(Dimens.space32))

                // The loading indicator follows viewEntity.submitButtonLoading on each
                // recomposition, while enabled is passed as a fixed true.
                FilledTonalButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.app_onboarding_notification_button_title),
                    enabled = true,
                    loading = viewEntity.submitButtonLoading,
                    shape = MaterialTheme.shapes.extraLarge,
                    colors = filledTonalButtonColors(),
                ) {
                    // This button sends TurnOnNotificationsClicked, the only action here besides
                    // SkipClicked.
                    dispatch(LoginSignupAction.TurnOnNotificationsClicked)
                }
            }
        },
        backgroundColor = Color.White,
        content = ComposableSingletonsLoginSignupNotificationsScreenKt.content,
    )
}
