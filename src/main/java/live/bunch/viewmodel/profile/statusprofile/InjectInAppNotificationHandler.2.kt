/*
 * Produces an InAppNotificationHandler on demand by querying Koin inside invoke, which keeps the
 * lookup out of the constructor.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.repository.in_app_notification.InAppNotificationHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectInAppNotificationHandler(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> InAppNotificationHandler {

    override fun invoke(): InAppNotificationHandler {
        // Picks the component's own scope when it is a KoinScopeComponent and the root scope
        // otherwise. Parameters are passed through unchanged, with null meaning none.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.koin.scopeRegistry.rootScope
        }

        return scope.get<InAppNotificationHandler>(qualifier, parameters)
    }
}
