/*
 * Koin definition that builds a MemoryStateProviderImpl from the Android context of the OsContext
 * resolved from the scope, returning it as MemoryStateProvider.
 */
package live.bunch.core

import kotlin.jvm.internal.Lambda
import live.bunch.platform.MemoryStateProvider
import live.bunch.platform.MemoryStateProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MemoryStateProviderDefinition : Lambda<MemoryStateProvider>(2), Function2<Scope, ParametersHolder, MemoryStateProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MemoryStateProvider {
        return MemoryStateProviderImpl(context = scope.get<OsContext>().context)
    }
}
