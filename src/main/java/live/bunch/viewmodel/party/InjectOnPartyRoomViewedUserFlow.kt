/*
 * Looks up OnPartyRoomViewedUserFlow in Koin on every invocation, using the component's scope for
 * scoped components and the root scope for the rest.
 */
package live.bunch.viewmodel.party

import live.bunch.viewmodel.party.user_flows.OnPartyRoomViewedUserFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Nothing is resolved at construction; only the component, qualifier and parameter factory are
 * kept.
 */
class InjectOnPartyRoomViewedUserFlow(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> OnPartyRoomViewedUserFlow {

    override fun invoke(): OnPartyRoomViewedUserFlow {
        // Picks the component's scope for a KoinScopeComponent and the root scope for any other
        // component.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        return scope.get(OnPartyRoomViewedUserFlow::class, qualifier, parameters)
    }
}
