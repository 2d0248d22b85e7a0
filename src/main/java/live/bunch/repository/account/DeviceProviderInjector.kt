/*
 * Resolves a DeviceProvider from Koin on every call, exposing the lookup as a () -> DeviceProvider
 * function.
 */
package live.bunch.repository.account

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import live.bunch.network.DeviceProvider

class DeviceProviderInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> DeviceProvider {

    override fun invoke() : DeviceProvider {
        // KoinScopeComponent instances resolve within their own scope, and all others resolve
        // within the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get<DeviceProvider>(
            clazz = DeviceProvider::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
