/*
 * Resolves a SpaceApi from Koin on each call, using the given qualifier and lazily built
 * parameters.
 */
package live.bunch.repository.space

import live.bunch.network.space.SpaceApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class SpaceApiInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SpaceApi {
    override fun invoke(): SpaceApi {
        // Components without their own scope fall back to the Koin root scope.
        val koinScope = (component as? KoinScopeComponent)?.scope ?: run {
            component.getKoin().scopeRegistry.rootScope
        }
        return koinScope.get(qualifier = qualifier, parameters = parameters)
    }
}
