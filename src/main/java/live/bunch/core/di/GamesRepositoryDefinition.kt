/*
 * Supplies a GamesRepository to Koin by building a GamesRepositoryImpl that takes nothing from the
 * scope.
 */
package live.bunch.core.di

import live.bunch.repository.games.GamesRepository
import live.bunch.repository.games.GamesRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val GamesRepositoryDefinition: Scope.(ParametersHolder) -> GamesRepository = {
    GamesRepositoryImpl()
}
