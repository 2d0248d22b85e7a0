/*
 * Looks up a MuteRepository in Koin whenever invoked, using the component's scope if it is a
 * KoinScopeComponent and the root scope otherwise.
 */
package live.bunch.video

import live.bunch.repository.video.MuteRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Being a function type, it fits any parameter expecting a MuteRepository factory.
 */
class MuteRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> MuteRepository {
    override fun invoke(): MuteRepository = (component as? KoinScopeComponent)?.scope
        ?.get<MuteRepository>(qualifier, parameters)
        ?: component.getKoin().scopeRegistry.rootScope.get<MuteRepository>(qualifier, parameters)
}
