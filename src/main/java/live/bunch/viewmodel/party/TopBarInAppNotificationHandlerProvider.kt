/*
 * Resolves an InAppNotificationHandler from Koin each time it is invoked. It looks in the
 * component's scope when the component is a KoinScopeComponent and falls back to the root scope.
 */
package live.bunch.viewmodel.party

import live.bunch.repository.in_app_notification.InAppNotificationHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TopBarInAppNotificationHandlerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<InAppNotificationHandler> {
    /**
     * This class stores no instance, so each call performs the lookup again with the stored
     * qualifier and parameters.
     */
    override fun invoke(): InAppNotificationHandler = ((component as? KoinScopeComponent)?.scope
        ?: component.getKoin().scopeRegistry.rootScope)
        .get(qualifier, parameters)
}
