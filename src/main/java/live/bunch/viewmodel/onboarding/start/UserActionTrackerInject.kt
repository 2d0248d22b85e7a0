/*
 * Looks up UserActionTracker in Koin on every invoke, using the component's own scope if it has
 * one and the root scope otherwise.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.metrics.UserActionTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class UserActionTrackerInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> UserActionTracker {

    override fun invoke(): UserActionTracker {
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }

        // The qualifier chooses among several UserActionTracker definitions, and null means the
        // unqualified one.
        return scope.get(
            UserActionTracker::class,
            qualifier,
            parameters
        )
    }
}
