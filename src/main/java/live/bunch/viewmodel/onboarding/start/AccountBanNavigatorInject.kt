/*
 * Resolves an AccountBanViewModel.Navigator from Koin each time this function object is invoked,
 * so the lookup waits until a caller needs it.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.viewmodel.safety.AccountBanViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AccountBanNavigatorInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> AccountBanViewModel.Navigator {

    override fun invoke(): AccountBanViewModel.Navigator {
        // A scope component looks the type up in its own scope, and any other component falls back
        // to the root scope.
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }

        return scope.get(
            AccountBanViewModel.Navigator::class,
            qualifier,
            parameters
        )
    }
}
