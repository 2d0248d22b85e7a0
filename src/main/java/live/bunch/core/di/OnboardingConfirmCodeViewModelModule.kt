/*
 * Declares a Koin scope for OnboardingConfirmCodeViewModel that hands out the constructor's
 * coroutine scope and Unit result producer; the instance is applied to a Module the same way a
 * configuration lambda would be.
 */
package live.bunch.core.di

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.onboarding.confirm_code.OnboardingConfirmCodeViewModel
import org.koin.core.module.Module

class OnboardingConfirmCodeViewModelModule(
    private val scope: CoroutineScope,
    private val resultProducer: NavigationResultProducer<Unit>?,
) : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.scope<OnboardingConfirmCodeViewModel> {
            scoped<CoroutineScope> { scope }
            scoped<NavigationResultProducer<Unit>> {
                // Scoped definitions resolve lazily, so a missing producer throws only on the
                // first request for it, not when the module is built.
                resultProducer ?: throw Exception("No NavigationResultProducer defined for this view model")
            }
            screenLocalHelpers()
        }
    }
}
