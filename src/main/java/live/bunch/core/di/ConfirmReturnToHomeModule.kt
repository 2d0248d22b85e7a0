/*
 * Returns a Koin module body that binds the caller's coroutine scope and Boolean result producer
 * inside the return-to-home confirm view model's scope, along with the screen-local helpers.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.party.dialogs.ConfirmReturnToHomeViewModel
import org.koin.core.module.Module

@Suppress("FunctionNaming")
fun ConfirmReturnToHomeModule(
    scope: CoroutineScope,
    resultProducer: NavigationResultProducer<Boolean>?,
): Module.() -> Unit = {
    scope<ConfirmReturnToHomeViewModel> {
        scoped<CoroutineScope> { scope }
        scoped<NavigationResultProducer<Boolean>> {
            // A null producer is accepted here and fails only on first lookup.
            resultProducer ?: throw Exception("No NavigationResultProducer defined for this view model")
        }
        screenLocalHelpers()
    }
}
