/*
 * Resolves the restore repository by fetching SpaceRepository from the same Koin scope and casting
 * it.
 */
package live.bunch.core.di

import live.bunch.repository.space.RestoreSpaceRepository
import live.bunch.repository.space.SpaceRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// The registered SpaceRepository also serves as the RestoreSpaceRepository.
internal object RestoreSpaceRepositoryFactory : (Scope, ParametersHolder) -> RestoreSpaceRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RestoreSpaceRepository {
        // A SpaceRepository definition must be resolvable from this scope.
        val spaceRepository = scope.get<SpaceRepository>()
        // If that instance doesn't implement RestoreSpaceRepository, this throws
        // ClassCastException.
        return spaceRepository as RestoreSpaceRepository
    }
}
