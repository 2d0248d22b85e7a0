/*
 * Registers a Koin scope for OnboardingStartShufflerViewModel that exposes the coroutine scope and
 * the Unit result producer captured at construction; the object is invoked with the Module it
 * should add them to.
 */
package live.bunch.core.di

import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.onboarding.start.OnboardingStartShufflerViewModel
import org.koin.core.module.Module

class OnboardingStartShufflerViewModelModule(
    private val scope: CoroutineScope,
    private val resultProducer: NavigationResultProducer<Unit>?,
) : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.scope<OnboardingStartShufflerViewModel> {
            scoped<CoroutineScope> { scope }
            scoped<NavigationResultProducer<Unit>> {
                // A null producer is tolerated until resolution; the exception appears only when
                // this scope first asks for the producer type.
                resultProducer ?: throw Exception("No NavigationResultProducer defined for this view model")
            }
            screenLocalHelpers()
        }
    }
}
