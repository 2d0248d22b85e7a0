/*
 * When invoked with a Koin Module, it scopes the given coroutine scope, a Boolean
 * NavigationResultProducer and screenLocalHelpers to
 * ParentalControlsMaximumAttemptsReachedViewModel, so lookups made inside that view model's scope
 * get them.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.settings.ParentalControlsMaximumAttemptsReachedViewModel
import org.koin.core.module.Module

class ParentalControlsMaximumAttemptsReachedModule(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<Boolean>?,
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.scope<ParentalControlsMaximumAttemptsReachedViewModel> {
            scoped { scope }
            scoped<NavigationResultProducer<Boolean>> {
                // A null producer is accepted by the constructor and fails only once something in
                // the scope asks for it.
                producer ?: throw Exception("No NavigationResultProducer defined for this view model")
            }
            screenLocalHelpers()
        }
    }
}
