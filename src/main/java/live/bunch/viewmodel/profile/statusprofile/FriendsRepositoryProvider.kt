/*
 * Resolves a FriendsRepository from Koin on each call, letting callers hold the function and fetch
 * the repository only when first needed.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.repository.friend.FriendsRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

public class FriendsRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FriendsRepository {
    override fun invoke(): FriendsRepository {
        // Whether each call returns the same instance depends on how the definition is declared in
        // Koin, since the lookup runs again every time.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
