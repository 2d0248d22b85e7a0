/*
 * Supplies the InAppNotificationHandler lazily: each invocation resolves it from Koin rather than
 * caching it, using the component's scope when it is scope-aware and the root scope otherwise.
 */
package live.bunch.repository.friend

import live.bunch.repository.in_app_notification.InAppNotificationHandler

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Accessor for [InAppNotificationHandler].
 */
class InAppNotificationHandlerInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> InAppNotificationHandler {

    override fun invoke(): InAppNotificationHandler {
        // Checking for KoinScopeComponent first keeps scoped definitions reachable, since the root
        // scope only holds definitions declared at root level.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        return scope.get(InAppNotificationHandler::class, qualifier, parameters)
    }

}
