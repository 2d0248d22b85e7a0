/*
 * Applied to a Koin module, declares an InvalidClubIconErrorViewModel scope exposing the
 * constructor's CoroutineScope, its optional Unit result producer and the shared
 * screenLocalHelpers definitions.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.clubs.InvalidClubIconErrorViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.module.Module

/**
 * Generates module for given view model with CoroutineScope dependency and NavigationResultProducer if required
 */
class InvalidClubIconErrorViewModelModule(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<Unit>?
) : (Module) -> Unit {
    
    override fun invoke(module: Module) {
        module.scope<InvalidClubIconErrorViewModel> {
            scoped<CoroutineScope>(definition = InvalidClubIconErrorScopeFactory(scope = scope))
            // Registered even when producer is null; only resolving it inside this scope throws.
            scoped<NavigationResultProducer<Unit>>(definition = InvalidClubIconErrorResultProducerFactory(producer = producer))
            screenLocalHelpers()
        }
    }
}
