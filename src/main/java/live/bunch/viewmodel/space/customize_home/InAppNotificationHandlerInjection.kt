package live.bunch.viewmodel.space.customize_home

import live.bunch.repository.in_app_notification.InAppNotificationHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Returns a lazy resolver for InAppNotificationHandler. The lookup happens on each call, with the
 * given qualifier and parameters.
 */
internal fun KoinComponent.inAppNotificationHandlerInjection(
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null,
): () -> InAppNotificationHandler {
    // Captured so the scope check applies to the receiver component.
    val component = this
    return {
        // Resolve from the component's own scope when it has one, otherwise from the root scope.
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        scope.get(InAppNotificationHandler::class, qualifier, parameters)
    }
}
