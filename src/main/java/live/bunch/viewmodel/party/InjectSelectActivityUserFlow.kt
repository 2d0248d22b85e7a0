/*
 * Looks up a SelectActivityUserFlow through Koin every time invoked, choosing the scoped
 * component's scope or falling back to the root scope.
 */
package live.bunch.viewmodel.party

import live.bunch.viewmodel.party.user_flows.SelectActivityUserFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Defers the Koin lookup until the provider function is called.
 */
class InjectSelectActivityUserFlow(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SelectActivityUserFlow {

    override fun invoke(): SelectActivityUserFlow {
        // Components that are not KoinScopeComponent instances resolve through the root scope.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        return scope.get(SelectActivityUserFlow::class, qualifier, parameters)
    }
}
