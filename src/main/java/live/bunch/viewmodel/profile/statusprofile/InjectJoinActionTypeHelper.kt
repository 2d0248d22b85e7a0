/*
 * Resolves JoinActionTypeHelper from Koin lazily, on each invocation, from the component's own
 * scope or from the root scope.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.viewmodel.party.JoinActionTypeHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectJoinActionTypeHelper(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> JoinActionTypeHelper {

    override fun invoke(): JoinActionTypeHelper {
        // The type check decides the scope: only a KoinScopeComponent carries a scope of its own,
        // so other components fall back to the root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        return scope.get<JoinActionTypeHelper>(qualifier, parameters)
    }
}
