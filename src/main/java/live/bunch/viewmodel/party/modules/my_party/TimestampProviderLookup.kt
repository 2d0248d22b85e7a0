/*
 * Resolves a TimestampProvider from Koin when invoked. Implementing () -> TimestampProvider lets
 * it be passed around as a lazy supplier of the clock.
 */
package live.bunch.viewmodel.party.modules.my_party

import live.bunch.platform.TimestampProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TimestampProviderLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> TimestampProvider {

    override operator fun invoke(): TimestampProvider {
        // Scoped components resolve from their own scope, others from the root scope
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // There is no caching in this class. A missing definition makes Koin throw at call time,
        // not at construction.
        return scope.get(TimestampProvider::class, qualifier, parameters)
    }
}
