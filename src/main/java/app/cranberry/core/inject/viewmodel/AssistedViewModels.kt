package app.cranberry.core.inject.viewmodel

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

/**
 * A view model built by an assisted factory, e.g. `by assistedViewModels { factory.create(id) }`;
 * the block runs only when the activity's ViewModelStore holds none yet.
 */
inline fun <reified VM : ViewModel> ComponentActivity.assistedViewModels(noinline create: () -> VM): Lazy<VM> =
    viewModels { viewModelFactory { initializer { create() } } }
