/*
 * Koin definition that serves ThermalStateProvider by resolving BatteryStateProviderImpl, so the
 * battery implementation also fills the thermal role.
 */
package live.bunch.core

import kotlin.jvm.internal.Lambda
import live.bunch.platform.BatteryStateProviderImpl
import live.bunch.platform.ThermalStateProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ThermalStateProviderDefinition : Lambda<ThermalStateProvider>(2), Function2<Scope, ParametersHolder, ThermalStateProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ThermalStateProvider {
        // This shares one object with the battery provider only when the Impl binding is
        // registered as a singleton.
        return scope.get<BatteryStateProviderImpl>()
    }
}
