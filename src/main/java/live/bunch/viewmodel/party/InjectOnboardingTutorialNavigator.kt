/*
 * Retrieves an OnboardingTutorialViewModel.Navigator from Koin at call time, choosing the
 * component's scope if it has one and the root scope if not.
 */
package live.bunch.viewmodel.party

import live.bunch.viewmodel.onboarding.tutorial.OnboardingTutorialViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Works as a deferred provider function, so the navigator is looked up only when invoked.
 */
class InjectOnboardingTutorialNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> OnboardingTutorialViewModel.Navigator {

    override fun invoke(): OnboardingTutorialViewModel.Navigator {
        // The scoped branch uses the component's own scope; the fallback uses the Koin root scope.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        return scope.get(OnboardingTutorialViewModel.Navigator::class, qualifier, parameters)
    }
}
