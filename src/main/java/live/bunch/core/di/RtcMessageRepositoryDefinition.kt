/*
 * Koin definition returning a new RtcMessageRepositoryImpl, typed as RtcMessageRepository, without
 * reading the scope or the parameters.
 */
package live.bunch.core.di


import live.bunch.repository.video.RtcMessageRepository
import live.bunch.repository.video.RtcMessageRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RtcMessageRepositoryDefinition : Function2<Scope, ParametersHolder, RtcMessageRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RtcMessageRepository {
        return RtcMessageRepositoryImpl()
    }
}
