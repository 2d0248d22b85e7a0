/*
 * Looks up a MetricsTracker through Koin each time it is called, using the component's own scope
 * when it owns one and the root scope otherwise.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.metrics.MetricsTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class MetricsTrackerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> MetricsTracker {

    override fun invoke(): MetricsTracker {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        // Qualifier and parameters pass straight through, and a null qualifier makes Koin match
        // the unqualified definition.
        return scope.get(
            clazz = MetricsTracker::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }

}
