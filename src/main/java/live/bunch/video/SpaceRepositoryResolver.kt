/*
 * Looks up a SpaceRepository from Koin each time it is invoked, with the given qualifier and
 * parameters. It uses the component's own scope when that is a KoinScopeComponent and the root
 * scope otherwise.
 */
package live.bunch.video

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import live.bunch.repository.space.SpaceRepository

class SpaceRepositoryResolver(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> SpaceRepository {
    override fun invoke(): SpaceRepository = with(component) {
        when (this) {
            is KoinScopeComponent -> scope
            else -> getKoin().scopeRegistry.rootScope
        }.get<SpaceRepository>(qualifier = qualifier, parameters = parameters)
    }
}
