/*
 * Configures a Koin scope for ParentalControlsConfirmDisableViewModel that provides the given
 * coroutine scope and Boolean result producer; calling the instance with a Module adds these
 * definitions to it.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.settings.ParentalControlsConfirmDisableViewModel
import org.koin.core.module.Module

class ParentalControlsConfirmDisableViewModelModule(
    private val scope: CoroutineScope,
    private val resultProducer: NavigationResultProducer<Boolean>?,
    ) : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.scope<ParentalControlsConfirmDisableViewModel> {
            scoped<CoroutineScope> { scope }
            scoped<NavigationResultProducer<Boolean>> {
                // This check runs on first lookup within the scope, so a null producer throws only
                // if this scope is asked for a Boolean producer.
                resultProducer ?: throw Exception("No NavigationResultProducer defined for this view model")
            }
            screenLocalHelpers()
        }
    }
}
