/*
 * Invoking this with a Koin Module registers, under ParentalControlsVerificationFailedViewModel's
 * scope, the supplied coroutine scope, a Unit NavigationResultProducer and screenLocalHelpers for
 * code in that scope to resolve.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.settings.ParentalControlsVerificationFailedViewModel
import org.koin.core.module.Module

class ParentalControlsVerificationFailedModule(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<Unit>?,
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.scope<ParentalControlsVerificationFailedViewModel> {
            scoped { scope }
            scoped<NavigationResultProducer<Unit>> {
                // Within one scope the producer is created once and shared by every lookup; a null
                // producer throws when looked up.
                producer ?: throw Exception("No NavigationResultProducer defined for this view model")
            }
            screenLocalHelpers()
        }
    }
}
