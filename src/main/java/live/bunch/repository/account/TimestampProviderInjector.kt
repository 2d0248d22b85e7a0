/*
 * Resolves a TimestampProvider from Koin on each invocation, exposing the lookup as a plain () ->
 * TimestampProvider function.
 */
package live.bunch.repository.account

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import live.bunch.platform.TimestampProvider

class TimestampProviderInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> TimestampProvider {

    override fun invoke() : TimestampProvider {
        // A component that owns a Koin scope resolves within it; otherwise the root scope is used.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get<TimestampProvider>(
            clazz = TimestampProvider::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
