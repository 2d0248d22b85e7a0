/*
 * Adds to a Koin Module a scope keyed by ParentalControlsIncorrectPasscodeViewModel that holds the
 * constructor's coroutine scope, its Boolean NavigationResultProducer and screenLocalHelpers;
 * callers apply it by invoking the instance with the Module.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.settings.ParentalControlsIncorrectPasscodeViewModel
import org.koin.core.module.Module

class ParentalControlsIncorrectPasscodeModule(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<Boolean>?,
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.scope<ParentalControlsIncorrectPasscodeViewModel> {
            scoped { scope }
            scoped<NavigationResultProducer<Boolean>> {
                // This lambda runs when the producer is first looked up in the scope, so a null
                // producer throws then, not at construction.
                producer ?: throw Exception("No NavigationResultProducer defined for this view model")
            }
            screenLocalHelpers()
        }
    }
}
