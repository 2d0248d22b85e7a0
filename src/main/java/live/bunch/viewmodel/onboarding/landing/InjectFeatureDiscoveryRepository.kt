/*
 * Wraps a Koin lookup of FeatureDiscoveryRepository in a no-argument function, so the dependency
 * is fetched only when invoke is called.
 */
package live.bunch.viewmodel.onboarding.landing

import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectFeatureDiscoveryRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> FeatureDiscoveryRepository {
    override fun invoke(): FeatureDiscoveryRepository {
        // Scoped components see the definitions of their own scope, while plain KoinComponents see
        // only what the root scope can resolve.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(FeatureDiscoveryRepository::class, qualifier, parameters)
    }
}
