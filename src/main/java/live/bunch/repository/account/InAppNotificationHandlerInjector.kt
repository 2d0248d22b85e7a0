/*
 * Resolves an InAppNotificationHandler from Koin on every invocation, wrapping the lookup as a ()
 * -> InAppNotificationHandler factory that can be held and called later.
 */
package live.bunch.repository.account

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import live.bunch.repository.in_app_notification.InAppNotificationHandler

class InAppNotificationHandlerInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> InAppNotificationHandler {

    override fun invoke() : InAppNotificationHandler {
        // Prefer the component's own Koin scope. Without one, the lookup runs in the root scope,
        // so scoped-only definitions are not found there.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        return scope.get<InAppNotificationHandler>(
            clazz = InAppNotificationHandler::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
