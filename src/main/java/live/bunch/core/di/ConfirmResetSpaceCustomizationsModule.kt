/*
 * Returns a Koin module body that binds the caller's coroutine scope and Boolean result producer
 * inside the scope of the reset-customizations confirm view model, next to the shared screen-local
 * helpers.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.space.customize_home.dialogs.ConfirmResetSpaceCustomizationsViewModel
import org.koin.core.module.Module

@Suppress("FunctionNaming")
fun ConfirmResetSpaceCustomizationsModule(
    scope: CoroutineScope,
    resultProducer: NavigationResultProducer<Boolean>?,
): Module.() -> Unit = {
    scope<ConfirmResetSpaceCustomizationsViewModel> {
        scoped<CoroutineScope> { scope }
        scoped<NavigationResultProducer<Boolean>> {
            // A scoped definition runs lazily, so a null producer only throws when something in
            // this scope first asks for it.
            resultProducer ?: throw Exception("No NavigationResultProducer defined for this view model")
        }
        screenLocalHelpers()
    }
}
