/*
 * Koin definition that builds IAPHelperImpl from three scope dependencies: the OsContext's Android
 * context, the ActivityProvider and a CoroutineScope.
 */
package live.bunch.core

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import live.bunch.platform.IAPHelper
import live.bunch.platform.IAPHelperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IAPHelperDefinition : Lambda<IAPHelper>(2), Function2<Scope, ParametersHolder, IAPHelper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IAPHelper {
        // Resolution fails if any of the three has no definition, and that includes the
        // CoroutineScope binding.
        return IAPHelperImpl(
            context = scope.get<OsContext>().context,
            activityProvider = scope.get<ActivityProvider>(),
            coroutineScope = scope.get<CoroutineScope>()
        )
    }
}
