/*
 * Resolves a PartyRepository from Koin on invocation. The stored component, qualifier and
 * parameters are exposed through the () -> PartyRepository function type.
 */
package live.bunch.viewmodel.party.modules.my_party

import live.bunch.repository.party.PartyRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PartyRepositoryLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> PartyRepository {

    override operator fun invoke(): PartyRepository {
        // Scoped components resolve from their own scope, others from the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // The lookup runs anew on every call. A null parameters supplier supplies no constructor
        // arguments.
        return scope.get(PartyRepository::class, qualifier, parameters)
    }
}
