/*
 * Resolves a SpaceRepository from Koin on each invocation. The lookup uses the component's own
 * scope when the component is a KoinScopeComponent, and the root scope otherwise.
 */
package live.bunch.viewmodel.party

import live.bunch.repository.space.SpaceRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TopBarSpaceRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<SpaceRepository> {
    /**
     * No instance is stored here, so each call repeats the lookup with the stored qualifier and
     * parameters.
     */
    override fun invoke(): SpaceRepository = ((component as? KoinScopeComponent)?.scope
        ?: component.getKoin().scopeRegistry.rootScope)
        .get(qualifier, parameters)
}
