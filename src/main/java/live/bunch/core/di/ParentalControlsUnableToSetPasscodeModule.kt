/*
 * Binds the given coroutine scope and a NavigationResultProducer whose Unit type carries no
 * payload into the Koin scope of ParentalControlsUnableToSetPasscodeViewModel, next to
 * screenLocalHelpers, when the instance is invoked with a Module.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.settings.ParentalControlsUnableToSetPasscodeViewModel
import org.koin.core.module.Module

class ParentalControlsUnableToSetPasscodeModule(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<Unit>?,
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.scope<ParentalControlsUnableToSetPasscodeViewModel> {
            scoped { scope }
            scoped<NavigationResultProducer<Unit>> {
                // Throws on the first lookup of the producer in this scope when the constructor
                // received null.
                producer ?: throw Exception("No NavigationResultProducer defined for this view model")
            }
            screenLocalHelpers()
        }
    }
}
