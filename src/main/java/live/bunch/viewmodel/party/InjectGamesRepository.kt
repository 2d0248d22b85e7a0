/*
 * Resolves a GamesRepository from Koin on demand, taking the component's scope when it is scoped
 * and the root scope when it is not.
 */
package live.bunch.viewmodel.party

import live.bunch.repository.games.GamesRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Stores the lookup inputs and defers resolution to invoke.
 */
class InjectGamesRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GamesRepository {

    override fun invoke(): GamesRepository {
        // The root scope is used for components that carry no scope of their own.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        return scope.get(GamesRepository::class, qualifier, parameters)
    }
}
