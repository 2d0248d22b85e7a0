/*
 * Provides the InAppNotificationHandler through a function type, looking it up in Koin on every
 * call with the qualifier and parameters given at construction.
 */
package live.bunch.repository.chat

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import live.bunch.repository.in_app_notification.InAppNotificationHandler

internal class InAppNotificationHandlerLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> InAppNotificationHandler {

    override fun invoke(): InAppNotificationHandler {
        // Falls back to the root scope whenever the component is not a KoinScopeComponent.
        val scope =
            (component as? KoinScopeComponent)?.scope
                ?: component.getKoin().scopeRegistry.rootScope

        return scope.get<InAppNotificationHandler>(qualifier = qualifier, parameters = parameters)
    }

}
