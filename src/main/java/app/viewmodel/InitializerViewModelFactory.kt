/*
 * Adapts a fixed set of view model initializers to ViewModelProvider.Factory by passing each
 * requested class and its creation extras to InitializerSupport.createViewModel.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodel.internal.InitializerSupport

class InitializerViewModelFactory(
    private vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    override fun <VM : ViewModel> create(modelClass: Class<VM>, extras: CreationExtras): VM =
        InitializerSupport.createViewModel(modelClass.kotlin, extras, *initializers)
}
