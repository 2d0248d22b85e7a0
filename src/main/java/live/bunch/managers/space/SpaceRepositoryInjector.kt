/*
 * Supplies SpaceRepository on demand: each invoke resolves it from Koin with the stored qualifier
 * and optional parameter supplier.
 */
package live.bunch.managers.space

import live.bunch.repository.space.SpaceRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SpaceRepositoryInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> SpaceRepository {

    override fun invoke(): SpaceRepository {
        // A scoped component resolves from its own scope; any other component falls back to the
        // root scope. No instance is cached here.
        return (if(component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }).get(SpaceRepository::class, qualifier, function)
    }
}
