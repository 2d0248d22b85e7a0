/*
 * Builds SpaceRepositoryImpl with its no-argument constructor. Nothing is resolved from the Koin
 * scope, so this factory cannot fail on a missing binding.
 */
package live.bunch.core.di

import live.bunch.repository.space.SpaceRepository
import live.bunch.repository.space.SpaceRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SpaceRepositoryFactory : Function2<Scope, ParametersHolder, SpaceRepository> {
    override fun invoke(koinScope: Scope, params: ParametersHolder): SpaceRepository {
        return SpaceRepositoryImpl()
    }
}
