/*
 * Koin definition that serves the BatteryStateProvider interface by resolving the
 * BatteryStateProviderImpl binding instead of constructing an object.
 */
package live.bunch.core

import kotlin.jvm.internal.Lambda
import live.bunch.platform.BatteryStateProvider
import live.bunch.platform.BatteryStateProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BatteryStateProviderDefinition : Lambda<BatteryStateProvider>(2), Function2<Scope, ParametersHolder, BatteryStateProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BatteryStateProvider {
        // Requires a separate BatteryStateProviderImpl definition to be reachable from this scope.
        return scope.get<BatteryStateProviderImpl>()
    }
}
