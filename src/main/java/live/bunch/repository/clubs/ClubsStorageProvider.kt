/*
 * Resolves a ClubsStorage from Koin on every call, using the component's own scope when it has one
 * and the root scope otherwise, with the optional qualifier and parameters passed through.
 */
package live.bunch.repository.clubs

import live.bunch.storage.clubs.ClubsStorage
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

public class ClubsStorageProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null
) : () -> ClubsStorage {

    override fun invoke(): ClubsStorage {
        // The scope is chosen on each call and never cached.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(ClubsStorage::class, qualifier, parameters)
    }
}
