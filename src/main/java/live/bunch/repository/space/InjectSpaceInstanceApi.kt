package live.bunch.repository.space

import live.bunch.network.space.SpaceInstanceApi

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope if it has one, otherwise from the root scope.
class InjectSpaceInstanceApi(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<SpaceInstanceApi> {
    /**
     * A component that is not a KoinScopeComponent always resolves from the root Koin container.
     * Nothing is cached, so each invocation performs a fresh lookup.
     */
    override fun invoke(): SpaceInstanceApi = (component as? KoinScopeComponent)?.let {
        // A failed scoped lookup throws instead of falling back, because the elvis only catches a
        // failed cast.
        it.scope.get<SpaceInstanceApi>(qualifier, parameters)
    } ?: component.getKoin().get<SpaceInstanceApi>(qualifier, parameters)

}
