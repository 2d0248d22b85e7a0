/*
 * Koin definition that builds a NetworkStatusHelperImpl from the Android context of the OsContext
 * resolved from the scope, returning it as NetworkStatusHelper.
 */
package live.bunch.core

import kotlin.jvm.internal.Lambda
import live.bunch.platform.NetworkStatusHelper
import live.bunch.platform.NetworkStatusHelperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkStatusHelperDefinition : Lambda<NetworkStatusHelper>(2), Function2<Scope, ParametersHolder, NetworkStatusHelper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NetworkStatusHelper {
        return NetworkStatusHelperImpl(context = scope.get<OsContext>().context)
    }
}
