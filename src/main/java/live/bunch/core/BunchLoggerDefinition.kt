/*
 * Koin definition that binds the BunchLogger interface to a BunchLoggerImpl built from the
 * OsContext's Android context and the activity provider.
 */
package live.bunch.core

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BunchLoggerDefinition : Lambda<BunchLogger>(2), Function2<Scope, ParametersHolder, BunchLogger> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BunchLogger {
        return BunchLoggerImpl(
            context = scope.get<OsContext>().context,
            activityProvider = scope.get()
        )
    }
}
