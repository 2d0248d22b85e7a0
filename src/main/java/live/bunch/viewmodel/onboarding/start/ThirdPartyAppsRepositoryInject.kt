/*
 * Resolves ThirdPartyAppsRepository through Koin whenever this function is invoked, rather than at
 * construction.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.repository.third_party.ThirdPartyAppsRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ThirdPartyAppsRepositoryInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> ThirdPartyAppsRepository {

    override fun invoke(): ThirdPartyAppsRepository {
        // A KoinScopeComponent uses its own scope, and any other KoinComponent uses the root
        // scope.
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }

        // Repeated calls share one instance only if Koin declares the repository as a single.
        return scope.get(
            ThirdPartyAppsRepository::class,
            qualifier,
            parameters
        )
    }
}
