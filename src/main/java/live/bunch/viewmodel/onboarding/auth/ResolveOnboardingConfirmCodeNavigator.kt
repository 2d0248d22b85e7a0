/*
 * Provides the OnboardingConfirmCodeViewModel.Navigator lazily, asking Koin for it each time the
 * function is called using the stored qualifier and optional parameter supplier.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.viewmodel.onboarding.confirm_code.OnboardingConfirmCodeViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class ResolveOnboardingConfirmCodeNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> OnboardingConfirmCodeViewModel.Navigator {
    /**
     * The lookup goes to the component's own scope when it implements KoinScopeComponent,
     * otherwise to the root scope; a null qualifier selects the unqualified definition.
     */
    override fun invoke(): OnboardingConfirmCodeViewModel.Navigator =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(OnboardingConfirmCodeViewModel.Navigator::class, qualifier, parameters)
}
