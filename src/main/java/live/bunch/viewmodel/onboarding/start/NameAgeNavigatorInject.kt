/*
 * Delays resolving OnboardingNameAgeViewModel.Navigator through Koin until the function is
 * invoked, and picks the scope from the stored component each time.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.viewmodel.onboarding.name_age.OnboardingNameAgeViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class NameAgeNavigatorInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> OnboardingNameAgeViewModel.Navigator {

    override fun invoke(): OnboardingNameAgeViewModel.Navigator {
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }

        // The stored qualifier and parameters go straight to Koin, and whether each call yields
        // the same navigator depends on its Koin declaration.
        return scope.get(
            OnboardingNameAgeViewModel.Navigator::class,
            qualifier,
            parameters
        )
    }
}
