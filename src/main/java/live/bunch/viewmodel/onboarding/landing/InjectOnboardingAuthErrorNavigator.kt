/*
 * Looks up OnboardingAuthErrorViewModel.Navigator in Koin on each invoke, passing along the
 * qualifier and parameters stored at construction.
 */
package live.bunch.viewmodel.onboarding.landing

import live.bunch.viewmodel.dialogs.errors.OnboardingAuthErrorViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectOnboardingAuthErrorNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> OnboardingAuthErrorViewModel.Navigator {
    override fun invoke(): OnboardingAuthErrorViewModel.Navigator {
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // When no definition matches the type and qualifier, Koin throws instead of returning
        // null, so the failure surfaces at invoke time, not at construction.
        return scope.get(OnboardingAuthErrorViewModel.Navigator::class, qualifier, parameters)
    }
}
