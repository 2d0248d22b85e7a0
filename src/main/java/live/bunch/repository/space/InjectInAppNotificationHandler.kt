/*
 * Wraps an InAppNotificationHandler lookup in a function value, so Koin is queried only when
 * invoke runs, and on each call.
 */
package live.bunch.repository.space

import live.bunch.repository.in_app_notification.InAppNotificationHandler

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves from the component's own scope if it has one, otherwise from the root scope.
class InjectInAppNotificationHandler(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<InAppNotificationHandler> {
    /**
     * Components without their own scope fail the safe cast and go straight to the root lookup.
     */
    override fun invoke(): InAppNotificationHandler = (component as? KoinScopeComponent)?.let {
        // A missing definition here throws instead of falling back, since get never returns null.
        it.scope.get<InAppNotificationHandler>(qualifier, parameters)
    } ?: component.getKoin().get<InAppNotificationHandler>(qualifier, parameters)

}
