package live.bunch.repository.friend

import live.bunch.storage.friends.FriendsStorage

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Retrieves the [FriendsStorage] instance from Koin.
 * It uses the component's own scope when it has one, otherwise the root scope.
 */
class FriendsStorageInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FriendsStorage {

    /**
     * Resolved on every call, so each invocation looks the instance up again; caching happens only
     * if the Koin definition itself is a single.
     */
    override fun invoke(): FriendsStorage {
        // A scoped component resolves from its own scope first, so scope-bound definitions win
        // over root ones.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        return scope.get(FriendsStorage::class, qualifier, parameters)
    }

}
