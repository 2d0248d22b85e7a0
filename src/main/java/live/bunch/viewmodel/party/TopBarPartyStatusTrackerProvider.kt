/*
 * Resolves a PartyStatusTracker from Koin each time it is invoked. It prefers the scope of a
 * KoinScopeComponent and falls back to the root scope.
 */
package live.bunch.viewmodel.party

import live.bunch.repository.metrics.PartyStatusTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TopBarPartyStatusTrackerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<PartyStatusTracker> {
    /**
     * The lookup runs again on every call with the stored qualifier and parameters, since nothing
     * is held between calls.
     */
    override fun invoke(): PartyStatusTracker = ((component as? KoinScopeComponent)?.scope
        ?: component.getKoin().scopeRegistry.rootScope)
        .get(qualifier, parameters)
}
