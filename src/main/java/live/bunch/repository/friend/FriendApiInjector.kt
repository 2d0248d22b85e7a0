/*
 * Resolves a FriendApi from Koin every time it is invoked, using the stored qualifier and
 * parameters rather than caching an instance.
 */
package live.bunch.repository.friend

import live.bunch.network.friend.FriendApi

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class FriendApiInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> FriendApi{
    override fun invoke(): FriendApi {
        // A scope-aware component resolves from its own scope; any other component falls back to
        // the Koin root scope.
        val scope = component.let {
            if (it is KoinScopeComponent) it.scope
            else it.getKoin().scopeRegistry.rootScope
        }
        return scope.get(qualifier, parameters)
    }
}
