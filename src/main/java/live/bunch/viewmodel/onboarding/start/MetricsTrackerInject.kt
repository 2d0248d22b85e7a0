/*
 * Supplies MetricsTracker from Koin as a no-argument function, and resolves it again on every
 * invoke instead of holding a reference.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.metrics.MetricsTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MetricsTrackerInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> MetricsTracker {

    override fun invoke(): MetricsTracker {
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }

        // Koin throws here if no MetricsTracker definition matches the qualifier in the chosen
        // scope.
        return scope.get(
            MetricsTracker::class,
            qualifier,
            parameters
        )
    }
}
