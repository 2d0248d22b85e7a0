/*
 * Builds a MuteRepositoryImpl whose single constructor dependency is resolved from the scope by
 * type.
 */
package live.bunch.core.di


import live.bunch.repository.video.MuteRepository
import live.bunch.repository.video.MuteRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MuteRepositoryDefinition : Function2<Scope, ParametersHolder, MuteRepository> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): MuteRepository {
        // If no matching binding exists in the scope, the get call throws and nothing is created.
        return MuteRepositoryImpl(scope.get())
    }
}
