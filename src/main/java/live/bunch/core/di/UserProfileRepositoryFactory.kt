/*
 * Builds the user profile repository for Koin.
 */
package live.bunch.core.di

import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.profile.UserProfileRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserProfileRepositoryFactory : Function2<Scope, ParametersHolder, UserProfileRepository> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): UserProfileRepository {
        // Scope and parameters are ignored and start is not called here, unlike the account and
        // friends factories; each call returns a new instance.
        return UserProfileRepositoryImpl()
    }
}
