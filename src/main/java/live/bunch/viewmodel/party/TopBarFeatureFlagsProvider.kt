/*
 * Resolves FeatureFlags from Koin whenever it is invoked. It prefers the component's own scope
 * when one exists and falls back to the root scope.
 */
package live.bunch.viewmodel.party

import live.bunch.core.FeatureFlags
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TopBarFeatureFlagsProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<FeatureFlags> {
    /**
     * Each call performs a new lookup with the given qualifier and parameters, since no result is
     * stored.
     */
    override fun invoke(): FeatureFlags = ((component as? KoinScopeComponent)?.scope
        ?: component.getKoin().scopeRegistry.rootScope)
        .get(qualifier, parameters)
}
