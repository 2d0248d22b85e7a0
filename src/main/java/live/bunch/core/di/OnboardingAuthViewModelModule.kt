/*
 * Adds to a Module a Koin scope for OnboardingAuthModalViewModel that holds the supplied coroutine
 * scope and LoginMethodType result producer; because the class is a Function1, an instance is
 * applied to a Module like a lambda.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.model.LoginMethodType
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.onboarding.start.OnboardingAuthModalViewModel
import org.koin.core.module.Module

class OnboardingAuthViewModelModule(
    private val scope: CoroutineScope,
    private val resultProducer: NavigationResultProducer<LoginMethodType>?,
) : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.scope<OnboardingAuthModalViewModel> {
            scoped<CoroutineScope> { scope }
            scoped<NavigationResultProducer<LoginMethodType>> {
                // This lambda runs only when something first resolves the producer, so a null
                // producer fails at that point, not at registration.
                resultProducer ?: throw Exception("No NavigationResultProducer defined for this view model")
            }
            screenLocalHelpers()
        }
    }
}
