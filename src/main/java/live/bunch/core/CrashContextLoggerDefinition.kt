/*
 * Koin definition that takes the crash context logger held by the PlatformEnvironmentModule and
 * returns it wrapped through the withLogging extension.
 */
package live.bunch.core

import kotlin.jvm.internal.Lambda
import live.bunch.metrics.CrashContextLogger
import live.bunch.metrics.withLogging
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CrashContextLoggerDefinition(private val module: PlatformEnvironmentModule): Lambda<CrashContextLogger>(2), Function2<Scope, ParametersHolder, CrashContextLogger> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CrashContextLogger {
        // withLogging is applied on each resolution, so whether callers share one wrapper depends
        // on how this definition is registered.
        return module.crashContextLogger.withLogging()
    }
}
