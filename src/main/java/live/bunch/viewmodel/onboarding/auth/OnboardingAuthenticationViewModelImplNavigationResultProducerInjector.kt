/*
 * Resolves a NavigationResultProducer from Koin as a function object, looking it up again on each
 * invoke because the class stores no resolved instance.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class OnboardingAuthenticationViewModelImplNavigationResultProducerInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> NavigationResultProducer<*> {
    override fun invoke(): NavigationResultProducer<*> {
        // Scoped components resolve from their own scope, others from the root scope
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        // The requested type is inferred from the return type, and a null qualifier or null
        // parameters asks Koin for the plain unqualified definition.
        return scope.get(qualifier, parameters)
    }
}
