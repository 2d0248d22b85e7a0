/*
 * Applied to a Koin module, declares a HomeExitOptionsViewModel scope holding the constructor's
 * CoroutineScope, its optional result producer and the shared screenLocalHelpers definitions.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.party.dialogs.HomeExitOptionsViewModel
import org.koin.core.module.Module

/**
 * Generates module for given view model with CoroutineScope dependency and NavigationResultProducer if required
 */
class HomeExitOptionsViewModelModule(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<HomeExitOptionsViewModel.Choice>?
) : (Module) -> Unit {
    
    override fun invoke(module: Module) {
        module.scope<HomeExitOptionsViewModel> {
            scoped<CoroutineScope>(definition = HomeExitOptionsViewModelScopeFactory(scope = scope))
            // A null producer is still registered; the factory throws only when something in this
            // scope resolves the producer.
            scoped<NavigationResultProducer<HomeExitOptionsViewModel.Choice>>(definition = HomeExitOptionsViewModelResultProducerFactory(producer = producer))
            screenLocalHelpers()
        }
    }
}
