/*
 * Koin definition that builds a ScreenLockHelperImpl around the activity provider resolved from
 * the scope.
 */
package live.bunch.core

import kotlin.jvm.internal.Lambda
import live.bunch.platform.ScreenLockHelper
import live.bunch.platform.ScreenLockHelperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ScreenLockHelperDefinition : Lambda<ScreenLockHelper>(2), Function2<Scope, ParametersHolder, ScreenLockHelper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ScreenLockHelper {
        // The type for scope.get is inferred from the constructor parameter.
        return ScreenLockHelperImpl(activityProvider = scope.get())
    }
}
