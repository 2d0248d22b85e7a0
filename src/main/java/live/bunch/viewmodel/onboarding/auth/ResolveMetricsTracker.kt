/*
 * Acts as a deferred provider of MetricsTracker, asking Koin for it on every invocation using the
 * stored qualifier and parameter supplier.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.metrics.MetricsTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class ResolveMetricsTracker(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> MetricsTracker {
    /**
     * The lookup scope is chosen per call: the component's own scope when it has one, otherwise
     * the root scope.
     */
    override fun invoke(): MetricsTracker =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(MetricsTracker::class, qualifier, parameters)
}
