/*
 * Builds the ClubsRepository and subscribes it to current-space changes on the SpaceRepository
 * resolved from the same scope before returning it.
 */
package live.bunch.core.di


import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.clubs.ClubsRepositoryImpl
import live.bunch.repository.space.SpaceRepository
import live.bunch.repository.space.SpaceRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClubsRepositoryDefinition : Function2<Scope, ParametersHolder, ClubsRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ClubsRepository {
        // The listener is registered inside also, so the instance is subscribed before the first
        // caller receives it.
        return ClubsRepositoryImpl().also {
            (scope.get<SpaceRepository>() as SpaceRepositoryImpl)
                .addCurrentSpaceListener(it)
        }
    }
}
