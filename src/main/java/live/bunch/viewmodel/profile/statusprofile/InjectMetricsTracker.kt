/*
 * Wraps a Koin lookup for MetricsTracker in a no-argument function, so callers get the tracker
 * only when they invoke it.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.metrics.MetricsTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectMetricsTracker(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MetricsTracker {

    override fun invoke(): MetricsTracker {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        // Every call resolves again. A null qualifier picks the unqualified definition, and Koin
        // throws when none exists.
        return scope.get<MetricsTracker>(qualifier, parameters)
    }
}
