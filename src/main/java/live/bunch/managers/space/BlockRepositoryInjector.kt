/*
 * Supplies BlockRepository on demand: each invoke asks Koin for it, passing the stored qualifier
 * and optional parameter supplier.
 */
package live.bunch.managers.space

import live.bunch.repository.block.BlockRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BlockRepositoryInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> BlockRepository {

    override fun invoke(): BlockRepository {
        // A KoinScopeComponent resolves from its own scope; any other component uses the root
        // scope. Every call repeats the lookup.
        return (if(component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }).get(BlockRepository::class, qualifier, function)
    }
}
