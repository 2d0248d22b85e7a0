/*
 * Supplies an InAppNotificationHandler as a no-argument function, so the lookup waits until invoke
 * runs instead of happening at construction.
 */
package live.bunch.repository.shop

import live.bunch.repository.in_app_notification.InAppNotificationHandler

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

// Resolves the handler from the component's own scope, or from the root scope otherwise.
class ShopRepositoryImplInjectInAppNotificationHandler(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> InAppNotificationHandler {
    override fun invoke(): InAppNotificationHandler {
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        // Each invoke repeats the Koin lookup, passing the nullable qualifier and parameters
        // unchanged; no result is kept between calls.
        return scope.get(InAppNotificationHandler::class, qualifier, parameters)
    }
}
