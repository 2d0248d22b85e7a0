/*
 * Resolves a MetricsTracker from Koin whenever it is invoked, giving callers a deferred () ->
 * MetricsTracker factory.
 */
package live.bunch.repository.account

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import live.bunch.metrics.MetricsTracker

class MetricsTrackerInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> MetricsTracker {

    override fun invoke() : MetricsTracker {
        // Scope-aware components use their own scope, and other components fall back to the root
        // scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get<MetricsTracker>(
            clazz = MetricsTracker::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
