/*
 * Koin definition that creates a FeatureDiscoveryRepositoryImpl and exposes it through the
 * FeatureDiscoveryRepository interface.
 */
package live.bunch.core.di


import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import live.bunch.repository.feature_discovery.FeatureDiscoveryRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeatureDiscoveryRepositoryDefinition : Function2<Scope, ParametersHolder, FeatureDiscoveryRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FeatureDiscoveryRepository {
        // No lookups happen here, so this definition never depends on other bindings being
        // registered first.
        return FeatureDiscoveryRepositoryImpl()
    }
}
