/*
 * Draws the field editor as an AlertDialog and reports each user step back as an EditAction
 * through dispatch. The shown text comes from the view entity's text-field state. A birth date is
 * picked from a DatePickerDialog; other fields use a text field with a clear button. Dismissing
 * and Cancel both dispatch Back, and OK dispatches Save unless the entity is loading.
 */
package app.cranberry.main.edit_profile.edit.ui

import android.app.DatePickerDialog
import androidx.compose.foundation.layout.Column
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.cranberry.design.ui.textfield.TextFieldViewState
import app.cranberry.main.R
import app.cranberry.main.edit_profile.EditProfileField
import app.cranberry.main.edit_profile.edit.EditAction
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import viewentity.EditViewEntity

/**
 * The field editor: the field's text (a birth date is picked from a calendar), OK saves it and
 * Cancel goes back; while it saves, a progress indicator shows.
 */
@Composable
fun EditChildDialog(viewEntity: EditViewEntity, dispatch: (EditAction) -> Unit) {
    // Text and Error states both keep the typed text, so an error does not blank the field. Any
    // other state shows an empty string.
    val text = when (val state = viewEntity.state.value) {
        is TextFieldViewState.Text -> state.text
        is TextFieldViewState.Error -> state.text
        else -> ""
    }
    // Read here because the date picker is built inside a click callback, where composition locals
    // cannot be read.
    val context = LocalContext.current
    AlertDialog(
        onDismissRequest = { dispatch(EditAction.Back) },
        title = { Text(viewEntity.title) },
        text = {
            Column {
                if (viewEntity.type == EditProfileField.BIRTHDATE) {
                    Text(text)
                    // The picker opens at today's month and day, but with the year set to today's
                    // year minus 20. Calendar months are zero-based on both sides, so the month
                    // passes through unchanged.
                    TextButton(onClick = {
                        val today = Calendar.getInstance()
                        DatePickerDialog(context, { _, year, month, day ->
                            val picked = Calendar.getInstance().apply { clear(); set(year, month, day) }
                            // clear() zeroes the time fields before the date is set, so the result
                            // is midnight local time. For example, year y, month index 3 and day 7
                            // format as y-04-07T00:00:00.000Z. The Z is a literal, not a zone
                            // conversion.
                            dispatch(EditAction.ValueChanged(SimpleDateFormat(ISO_FORMAT, Locale.getDefault()).format(picked.time)))
                        }, today.get(Calendar.YEAR) - 20, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
                    }) { Text(stringResource(R.string.app_edit_profile_pick_date)) }
                } else {
                    // Bio is the only multi-line field. The clear icon dispatches an empty value
                    // instead of editing the text locally, so the shown text always comes back
                    // through the view entity.
                    TextField(
                        value = text,
                        onValueChange = { dispatch(EditAction.ValueChanged(it)) },
                        singleLine = viewEntity.type != EditProfileField.BIO,
                        placeholder = `ComposableSingletons$EditChildContentScreenKt`.placeholderContent,
                        trailingIcon = {
                            IconButton(onClick = { dispatch(EditAction.ValueChanged("")) }, content = `ComposableSingletons$EditChildContentScreenKt`.clearIconContent)
                        },
                    )
                }
                // Shown under either editor while a save runs. OK is disabled at the same time, so
                // Save cannot be dispatched again.
                if (viewEntity.isLoading) CircularProgressIndicator()
            }
        },
        confirmButton = {
            TextButton(onClick = { dispatch(EditAction.Save) }, enabled = !viewEntity.isLoading, content = `ComposableSingletons$EditChildContentScreenKt`.okButtonContent)
        },
        dismissButton = {
            TextButton(onClick = { dispatch(EditAction.Back) }, content = `ComposableSingletons$EditChildContentScreenKt`.cancelButtonContent)
        },
    )
}

/** The form EditChildViewModel reads a picked birth date in. */
private const val ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
