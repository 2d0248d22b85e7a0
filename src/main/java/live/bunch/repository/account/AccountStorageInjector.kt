/*
 * Resolves an AccountStorage from Koin on every invocation, acting as a () -> AccountStorage
 * factory. Whether the same instance comes back each time depends on how the definition is
 * declared.
 */
package live.bunch.repository.account

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import live.bunch.storage.account.AccountStorage

class AccountStorageInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> AccountStorage {

    override fun invoke() : AccountStorage {
        // Use the component's own scope if it has one, otherwise the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get<AccountStorage>(
            clazz = AccountStorage::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
