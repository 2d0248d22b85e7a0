/*
 * Koin definition that constructs the concrete BatteryStateProviderImpl from the OsContext's
 * Android context; the battery and thermal provider definitions both resolve this type.
 */
package live.bunch.core

import kotlin.jvm.internal.Lambda
import live.bunch.platform.BatteryStateProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BatteryStateProviderImplDefinition : Lambda<BatteryStateProviderImpl>(2), Function2<Scope, ParametersHolder, BatteryStateProviderImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BatteryStateProviderImpl {
        return BatteryStateProviderImpl(context = scope.get<OsContext>().context)
    }
}
