/*
 * Resolves OnboardingAgeViewModel.Navigator from Koin lazily, passing the stored qualifier and
 * parameters on every invoke call.
 */
package live.bunch.viewmodel.onboarding.landing

import live.bunch.viewmodel.onboarding.name_age.OnboardingAgeViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectOnboardingAgeNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> OnboardingAgeViewModel.Navigator {
    override fun invoke(): OnboardingAgeViewModel.Navigator {
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Koin throws if nothing matches the type and qualifier, so a missing registration shows
        // up when invoke runs rather than when this object is created.
        return scope.get(OnboardingAgeViewModel.Navigator::class, qualifier, parameters)
    }
}
