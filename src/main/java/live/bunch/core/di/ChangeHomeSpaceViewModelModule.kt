/*
 * Declares, inside whatever Koin module it is invoked with, a ChangeHomeSpaceViewModel scope
 * exposing the held coroutine scope and result producer, then adds screenLocalHelpers to that
 * scope.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.space.change_home.ChangeHomeSpaceViewModel
import org.koin.core.module.Module

class ChangeHomeSpaceViewModelModule(
    private val scope: CoroutineScope,
    private val resultProducer: NavigationResultProducer<Unit>?,
) : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.scope<ChangeHomeSpaceViewModel> {
            // Hands back the instance captured from the constructor rather than building a new
            // one.
            scoped<CoroutineScope> { scope }
            scoped<NavigationResultProducer<Unit>> {
                // Throws only when the producer is looked up and none was passed in.
                resultProducer
                    ?: throw Exception("No NavigationResultProducer defined for this view model")
            }
            screenLocalHelpers()
        }
    }
}
