/*
 * Fetches a FeatureDiscoveryRepository from Koin whenever invoked; construction only stores the
 * component, qualifier and parameter supplier.
 */
package live.bunch.viewmodel.party

import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class InjectedFeatureDiscoveryRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> FeatureDiscoveryRepository {

    override fun invoke(): FeatureDiscoveryRepository {
        // Each call does a fresh scope lookup, so whether repeated calls return the same instance
        // depends on how the definition is registered.
        return with(component) {
            (if (this is KoinScopeComponent) scope else getKoin().scopeRegistry.rootScope)
                .get(FeatureDiscoveryRepository::class, qualifier, parameters)
        }
    }

}
