/*
 * Looks up a BackpackItemTracker through Koin whenever invoked, preferring the calling component's
 * scope and otherwise the global root scope.
 */
package live.bunch.viewmodel.party

import live.bunch.repository.metrics.BackpackItemTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Holds only lookup inputs; no resolved instance is cached here.
 */
class InjectBackpackItemTracker(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> BackpackItemTracker {

    override fun invoke(): BackpackItemTracker {
        // Chooses the component's scope for KoinScopeComponent instances and the root scope for
        // all others.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        return scope.get(BackpackItemTracker::class, qualifier, parameters)
    }
}
