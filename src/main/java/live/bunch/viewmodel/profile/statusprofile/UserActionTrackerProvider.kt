/*
 * Resolves a UserActionTracker from Koin on every call, so one instance can stand in for any () ->
 * UserActionTracker factory.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.metrics.UserActionTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UserActionTrackerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserActionTracker {

    override fun invoke(): UserActionTracker {
        // Scope components look up in their own scope, and any other KoinComponent falls back to
        // the root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        return scope.get(
            clazz = UserActionTracker::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }

}
