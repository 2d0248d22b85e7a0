/*
 * Resolves a PartyRepository from Koin each time it is invoked, so it can be passed wherever a
 * function returning one is expected. The stored qualifier and parameters are reused on every
 * call.
 */
package live.bunch.viewmodel.activity.friends

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import live.bunch.repository.party.PartyRepository

/**
 * Lookup of a [PartyRepository] instance from Koin.
 */
class PartyRepositoryLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> PartyRepository {

    override operator fun invoke(): PartyRepository {
        // A scoped component resolves from its own scope, and any other component falls back to
        // the root scope of its Koin instance.
        val scope = when (val theComp = component) {
            is KoinScopeComponent -> theComp.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // Null qualifier and parameters request the unqualified definition with no injected
        // parameters.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
