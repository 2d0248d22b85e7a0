/*
 * Builds the A/B testing repository for Koin from a scope and parameters.
 */
package live.bunch.core.di

import live.bunch.repository.metrics.AbTestingRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AbTestingRepositoryFactory : Function2<Scope, ParametersHolder, AbTestingRepositoryImpl> {
    override operator fun invoke(scope: Scope, params: ParametersHolder): AbTestingRepositoryImpl {
        // Both arguments are ignored, and every call returns a new instance.
        return AbTestingRepositoryImpl()
    }
}
