/*
 * Koin definition that builds a ClipboardHelperImpl from the Android context of the OsContext
 * resolved from the scope, returning it as ClipboardHelper.
 */
package live.bunch.core

import kotlin.jvm.internal.Lambda
import live.bunch.platform.ClipboardHelper
import live.bunch.platform.ClipboardHelperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClipboardHelperDefinition : Lambda<ClipboardHelper>(2), Function2<Scope, ParametersHolder, ClipboardHelper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ClipboardHelper {
        return ClipboardHelperImpl(context = scope.get<OsContext>().context)
    }
}
