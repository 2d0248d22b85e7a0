/*
 * Resolves a PartyRepository from Koin when invoked. It uses the component's scope if the
 * component is a KoinScopeComponent, and the root scope otherwise.
 */
package live.bunch.viewmodel.party

import live.bunch.repository.party.PartyRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TopBarPartyRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<PartyRepository> {
    /**
     * Each call repeats the lookup with the stored qualifier and parameters, because this class
     * keeps no reference to the result.
     */
    override fun invoke(): PartyRepository = ((component as? KoinScopeComponent)?.scope
        ?: component.getKoin().scopeRegistry.rootScope)
        .get(qualifier, parameters)
}
