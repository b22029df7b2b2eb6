/*
 * Calls a factory through the newest create overload that it implements, and falls back whenever
 * an AbstractMethodError is thrown. It tries the KClass form first, then the Class form with
 * extras, and last the Class form alone, which drops the extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ViewModelCreator {
    fun <VM : ViewModel> create(
        factory: ViewModelProvider.Factory,
        modelClass: KClass<VM>,
        extras: CreationExtras
    ): VM =
        try {
            factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create(modelClass.java, extras)
            } catch (e: AbstractMethodError) {
                factory.create(modelClass.java)
            }
        }
}
