/*
 * Fetches a DeepLinkRepository from Koin on each call, choosing the component's own scope when it
 * is a KoinScopeComponent and the root scope otherwise.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.repository.deep_link.DeepLinkRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DeepLinkRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DeepLinkRepository {

    override fun invoke(): DeepLinkRepository {
        // The scope is chosen on every call rather than cached, so the component's scope at that
        // moment is the one consulted.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        return scope.get(
            clazz = DeepLinkRepository::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }

}
