/*
 * Resolves a MetricsTracker through Koin on demand, with resolution deferred from construction to
 * each invoke call.
 */
package live.bunch.viewmodel.onboarding.landing

import live.bunch.metrics.MetricsTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectMetricsTracker(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> MetricsTracker {
    override fun invoke(): MetricsTracker {
        // The scope follows the component: its own scope if it is a KoinScopeComponent, and the
        // root scope otherwise.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get(MetricsTracker::class, qualifier, parameters)
    }
}
