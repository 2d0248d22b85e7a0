/*
 * Delays the Koin lookup of OnboardingAuthErrorViewModel.Navigator until this function is invoked,
 * then resolves it with the stored qualifier and parameters.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.viewmodel.dialogs.errors.OnboardingAuthErrorViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AuthErrorNavigatorInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> OnboardingAuthErrorViewModel.Navigator {

    override fun invoke(): OnboardingAuthErrorViewModel.Navigator {
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }

        // Whether repeated calls return one shared navigator or a new one each time depends on
        // whether Koin declares the type as single or factory.
        return scope.get(
            OnboardingAuthErrorViewModel.Navigator::class,
            qualifier,
            parameters
        )
    }
}
