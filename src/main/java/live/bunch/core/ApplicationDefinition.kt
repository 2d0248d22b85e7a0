/*
 * Koin definition that hands out the Application held by the given PlatformEnvironmentModule
 * rather than constructing one.
 */
package live.bunch.core

import android.app.Application
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ApplicationDefinition(private val module: PlatformEnvironmentModule): Lambda<Application>(2), Function2<Scope, ParametersHolder, Application> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Application {
        // Reads the module's application on every resolution, so this definition creates nothing
        // itself.
        return module.application
    }
}
