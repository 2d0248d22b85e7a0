/*
 * Resolves a BlockRepository through Koin on every call: from the component's own scope when the
 * component is a KoinScopeComponent, otherwise from the root scope, forwarding the optional
 * qualifier and parameter factory unchanged.
 */
package live.bunch.video

import live.bunch.repository.block.BlockRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BlockRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> BlockRepository {
    override fun invoke(): BlockRepository = (component as? KoinScopeComponent)?.scope
        ?.get<BlockRepository>(qualifier, parameters)
        ?: component.getKoin().scopeRegistry.rootScope.get<BlockRepository>(qualifier, parameters)
}
