/*
 * Supplies a PartyStatusTracker from Koin each time it is invoked, resolving in the component's
 * scope if present and otherwise in the root scope.
 */
package live.bunch.viewmodel.party

import live.bunch.repository.metrics.PartyStatusTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Behaves as a () -> PartyStatusTracker so resolution is postponed until use.
 */
class InjectPartyStatusTracker(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PartyStatusTracker {

    override fun invoke(): PartyStatusTracker {
        // Scoped components resolve within their own scope; the rest go to the root scope.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        return scope.get(PartyStatusTracker::class, qualifier, parameters)
    }
}
