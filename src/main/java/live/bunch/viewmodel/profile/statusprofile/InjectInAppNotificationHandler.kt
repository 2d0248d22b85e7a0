/*
 * Hands out an InAppNotificationHandler from Koin whenever it is invoked, so callers can wire the
 * handler lazily instead of at construction.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.repository.in_app_notification.InAppNotificationHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectInAppNotificationHandler(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<InAppNotificationHandler> {
    /**
     * The parameters lambda is stored and passed on as it is, never called here; Koin evaluates it
     * while resolving.
     */
    override operator fun invoke(): InAppNotificationHandler {
        return if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }.get(
            InAppNotificationHandler::class,
            qualifier,
            parameters
        )
    }
}
