/*
 * Provides a PartyRepository on demand by running a fresh Koin lookup on each invoke, using the
 * qualifier and parameters captured at construction.
 */
package live.bunch.unity

import live.bunch.repository.party.PartyRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Party Repository
class PartyRepositoryLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<PartyRepository> {
    /**
     * A scoped component resolves from its own scope; otherwise the lookup goes to the Koin root
     * scope.
     */
    override fun invoke(): PartyRepository =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(PartyRepository::class, qualifier, parameters)
}
