/*
 * Gives a UserActionTracker from Koin when invoked, resolving in the component's own scope if it
 * is scoped and in the root scope otherwise.
 */
package live.bunch.viewmodel.party

import live.bunch.metrics.UserActionTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Implements () -> UserActionTracker so the tracker is resolved lazily.
 */
class InjectUserActionTracker(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UserActionTracker {

    override fun invoke(): UserActionTracker {
        // A KoinScopeComponent uses its own scope; any other component uses the root scope.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        return scope.get(UserActionTracker::class, qualifier, parameters)
    }
}
