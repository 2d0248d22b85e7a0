/*
 * Looks up a GamesRepository from Koin each time invoke is called, using the qualifier and
 * parameters stored at construction.
 */
package live.bunch.unity

import live.bunch.repository.games.GamesRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Games Repository
class GamesRepositoryLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<GamesRepository> {
    /**
     * A KoinScopeComponent is resolved from its own scope; any other component is resolved from
     * the root scope.
     */
    override fun invoke(): GamesRepository =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(GamesRepository::class, qualifier, parameters)
}
