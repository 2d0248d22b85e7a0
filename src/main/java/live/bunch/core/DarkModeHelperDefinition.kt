/*
 * Koin definition that builds a DarkModeHelperImpl around the activity provider resolved from the
 * scope.
 */
package live.bunch.core

import kotlin.jvm.internal.Lambda
import live.bunch.platform.DarkModeHelper
import live.bunch.platform.DarkModeHelperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DarkModeHelperDefinition : Lambda<DarkModeHelper>(2), Function2<Scope, ParametersHolder, DarkModeHelper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DarkModeHelper {
        // The type for scope.get is inferred from the constructor's activityProvider parameter.
        return DarkModeHelperImpl(activityProvider = scope.get())
    }
}
