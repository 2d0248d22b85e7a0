/*
 * Supplies OnboardingPhoneNumberViewModel.Navigator from Koin on each invoke, keyed by that type
 * plus the optional qualifier.
 */
package live.bunch.viewmodel.onboarding.landing

import live.bunch.viewmodel.onboarding.phone.OnboardingPhoneNumberViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectOnboardingPhoneNumberNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> OnboardingPhoneNumberViewModel.Navigator {
    override fun invoke(): OnboardingPhoneNumberViewModel.Navigator {
        // Scope components resolve from their own scope, which is why scoped Navigator definitions
        // are reachable here, while all others resolve from the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(OnboardingPhoneNumberViewModel.Navigator::class, qualifier, parameters)
    }
}
