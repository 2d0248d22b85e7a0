/*
 * Resolves a SpaceRepository from Koin on every invocation and acts as a function value returning
 * the repository. The component, qualifier and parameters are fixed at construction.
 */
package live.bunch.viewmodel.activity.friends

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import live.bunch.repository.space.SpaceRepository

/**
 * Lookup of a [SpaceRepository] instance from Koin.
 */
class SpaceRepositoryLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SpaceRepository {

    override operator fun invoke(): SpaceRepository {
        // Components that carry their own Koin scope use it. Plain components resolve from the
        // global root scope.
        val scope = when (val theComp = component) {
            is KoinScopeComponent -> theComp.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // Koin throws when no matching definition exists, so a missing binding fails here at call
        // time, not at construction.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
