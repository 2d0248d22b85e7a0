/*
 * Resolves a SpaceRepository from Koin lazily, repeating the lookup on each invoke with the stored
 * qualifier and parameters.
 */
package live.bunch.unity

import live.bunch.repository.space.SpaceRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Space Repository
class SpaceRepositoryLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<SpaceRepository> {
    /**
     * A KoinScopeComponent resolves from its own scope; every other component resolves from the
     * root scope.
     */
    override fun invoke(): SpaceRepository =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(SpaceRepository::class, qualifier, parameters)
}
