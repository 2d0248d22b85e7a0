/*
 * Resolves a PartyRepository from Koin when invoked, deferring the lookup until the repository is
 * actually needed by the caller.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.repository.party.PartyRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

public class PartyRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PartyRepository {
    override fun invoke(): PartyRepository {
        // Own scope for a KoinScopeComponent, root scope otherwise; the stored qualifier and
        // parameters pick the definition and feed its construction.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
