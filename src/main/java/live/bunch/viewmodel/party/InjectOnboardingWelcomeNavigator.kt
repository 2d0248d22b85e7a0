/*
 * Resolves an OnboardingWelcomeViewModel.Navigator from Koin whenever called, with the scope
 * chosen from the component when scoped and from the root otherwise.
 */
package live.bunch.viewmodel.party

import live.bunch.viewmodel.onboarding.tutorial.OnboardingWelcomeViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Keeps only lookup inputs, so construction does not touch Koin.
 */
class InjectOnboardingWelcomeNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> OnboardingWelcomeViewModel.Navigator {

    override fun invoke(): OnboardingWelcomeViewModel.Navigator {
        // The root scope is used when the component is not a KoinScopeComponent.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        return scope.get(OnboardingWelcomeViewModel.Navigator::class, qualifier, parameters)
    }
}
