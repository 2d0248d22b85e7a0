/*
 * Resolves a TimestampProvider from Koin on every call instead of capturing it once, so the lookup
 * uses whichever scope the component offers at call time.
 */
package live.bunch.repository.friend

import live.bunch.platform.TimestampProvider

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Accessor to provide the [TimestampProvider] instance for [FriendsRepositoryImpl].
 */
class TimestampProviderInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TimestampProvider {

    override fun invoke(): TimestampProvider {
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        // The stored qualifier and parameters are forwarded unchanged to select and build the
        // definition.
        return scope.get(TimestampProvider::class, qualifier, parameters)
    }

}
