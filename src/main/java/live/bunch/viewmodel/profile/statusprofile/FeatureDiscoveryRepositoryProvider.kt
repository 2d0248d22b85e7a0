/*
 * Gets a FeatureDiscoveryRepository from Koin on demand: each invoke picks a scope from the stored
 * component, then asks it for the class with the stored qualifier and parameters.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FeatureDiscoveryRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FeatureDiscoveryRepository {

    override fun invoke(): FeatureDiscoveryRepository {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        // Parameters stay a lambda, so Koin builds the ParametersHolder only when it resolves the
        // definition.
        return scope.get(
            clazz = FeatureDiscoveryRepository::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }

}
