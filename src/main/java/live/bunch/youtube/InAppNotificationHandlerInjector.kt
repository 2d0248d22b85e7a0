/*
 * Resolves an InAppNotificationHandler from Koin when invoked, using the component's own scope if
 * it is a KoinScopeComponent and the root scope otherwise.
 */
package live.bunch.youtube

import live.bunch.repository.in_app_notification.InAppNotificationHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class InAppNotificationHandlerInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> InAppNotificationHandler {
    override fun invoke(): InAppNotificationHandler {
        // Nothing is cached here, so every invoke repeats the scope lookup with the same captured
        // qualifier and parameters.
        return ((component as? KoinScopeComponent)?.scope
            ?: component.getKoin().scopeRegistry.rootScope)
            .get(
                clazz = InAppNotificationHandler::class,
                qualifier = qualifier,
                parameters = parameters
            )
    }
}
