/*
 * Resolves the auth modal's Navigator from Koin afresh on each call, using the stored qualifier
 * and optional parameters supplier.
 */
package live.bunch.viewmodel.onboarding.start

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AuthModalNavigatorProvider constructor(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : Function0<OnboardingAuthModalViewModel.Navigator> {

    /**
     * A scoped component resolves from its own scope; any other component uses the Koin root
     * scope, so bindings declared only in a child scope are seen only by scoped components.
     */
    override fun invoke(): OnboardingAuthModalViewModel.Navigator =
        when (component) {
            is KoinScopeComponent -> component.scope
                .get<OnboardingAuthModalViewModel.Navigator>(qualifier, function)
            else -> component.getKoin().scopeRegistry.rootScope
                .get<OnboardingAuthModalViewModel.Navigator>(qualifier, function)
        }
}
