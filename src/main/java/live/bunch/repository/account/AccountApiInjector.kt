/*
 * Resolves an AccountApi from Koin each time it is invoked, so it can be passed around as a plain
 * () -> AccountApi factory.
 */
package live.bunch.repository.account

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import live.bunch.network.account.AccountApi

class AccountApiInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> AccountApi {

    override fun invoke() : AccountApi {
        // Scoped components resolve from their own scope; any other component falls back to the
        // root scope, where only root-level definitions are visible.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get<AccountApi>(
            clazz = AccountApi::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
