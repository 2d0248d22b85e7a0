/*
 * Supplies an AccountTerminationViewModel.Navigator through Koin as a no-argument function, and
 * runs the lookup on every call rather than once at construction.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.viewmodel.safety.AccountTerminationViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AccountTerminationNavigatorInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> AccountTerminationViewModel.Navigator {

    override fun invoke(): AccountTerminationViewModel.Navigator {
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }

        // A null qualifier picks the unqualified definition, and Koin throws an exception if no
        // matching definition is registered.
        return scope.get(
            AccountTerminationViewModel.Navigator::class,
            qualifier,
            parameters
        )
    }
}
