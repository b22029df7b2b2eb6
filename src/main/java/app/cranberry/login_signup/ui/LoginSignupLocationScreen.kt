/*
 * Draws the location step: grouped locations in a lazy list under a title, with a continue button
 * that stays disabled until a location is chosen. Tapping a row or its radio button sends that
 * location to the view model. The view model's stored selection then marks the row, so the screen
 * itself keeps no choice of its own.
 */
package app.cranberry.login_signup.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cranberry.design.ui.button.Button
import app.cranberry.login_signup.LoginSignupAction
import app.cranberry.login_signup.R
import app.design.theme.Dimens
import viewentity.LocationViewEntity

/**
 * The location step: the server's locations by group, the detected one already chosen. While the
 * list loads a spinner shows; a list that failed to load is empty.
 */
@Composable
fun LoginSignupLocationScreen(viewEntity: LocationViewEntity, dispatch: (LoginSignupAction) -> Unit) {
    // Null groups mean the list is still loading. An empty list means there is nothing to show.
    val groups = viewEntity.locationGroupsViewState.value
    // The chosen location, compared by id against each row below. Null keeps continue disabled.
    val selected = viewEntity.selectedLocationViewState.value
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = ComposableSingletonsLoginSignupLocationScreenKt.topBar,
        bottomBar = {
            Button(
                modifier = Modifier.fillMaxWidth().padding(Dimens.space12),
                title = stringResource(R.string.app_common_button_title_continue),
                enabled = selected != null,
                isLoading = viewEntity.submitButtonLoading,
                onClick = { dispatch(LoginSignupAction.SubmitLocationClicked) },
            )
        },
    ) { padding ->
        Column(modifier = Modifier.padding(padding).padding(Dimens.space16)) {
            StepTitle(stringResource(R.string.login_signup_location_title))
            when {
                // While loading, a centred spinner fills the rest of the column.
                groups == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                groups.isEmpty() -> Text(stringResource(R.string.login_signup_location_empty), Modifier.padding(Dimens.space16))
                else -> LazyColumn {
                    // Each group adds one header item keyed by the group's name, followed by one
                    // item per location.
                    groups.forEach { group ->
                        item(key = group.name) {
                            Text(group.name, Modifier.padding(top = Dimens.space16), style = MaterialTheme.typography.subtitle2)
                        }
                        // Item keys join the group name and the location id, for example
                        // "Europe/12". This keeps keys distinct when the same id appears under two
                        // groups.
                        items(group.locations, key = { group.name + "/" + it.id }) { location ->
                            Row(
                                modifier = Modifier.fillMaxWidth().clickable { dispatch(LoginSignupAction.LocationSelected(location)) },
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Rows are matched by id, so a location object that is equal in id
                                // but a different instance still shows as selected.
                                RadioButton(
                                    selected = location.id == selected?.id,
                                    onClick = { dispatch(LoginSignupAction.LocationSelected(location)) },
                                )
                                Text(location.name)
                            }
                        }
                    }
                }
            }
        }
    }
}
