/*
 * Resolves a FeatureDiscoveryRepository from Koin on each invocation. The lookup uses the
 * component's scope when the component is a KoinScopeComponent, and otherwise the root scope.
 */
package live.bunch.viewmodel.party

import live.bunch.repository.feature_discovery.FeatureDiscoveryRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TopBarFeatureDiscoveryRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<FeatureDiscoveryRepository> {
    /**
     * Nothing is cached here, so each call repeats the lookup with the stored qualifier and
     * parameters.
     */
    override fun invoke(): FeatureDiscoveryRepository = ((component as? KoinScopeComponent)?.scope
        ?: component.getKoin().scopeRegistry.rootScope)
        .get(qualifier, parameters)
}
