/*
 * Applied to a Koin module, declares an InAppNotificationViewModel scope that holds the
 * constructor's CoroutineScope, its optional Unit result producer, the shared screenLocalHelpers,
 * and a NotificationQueue and items provider built from that scope.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModelItemsProvider
import live.bunch.viewmodel.in_app_notification.NotificationQueue
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.module.Module

/**
 * Generates module for given view model with CoroutineScope dependency and NavigationResultProducer if required
 */
class InAppNotificationViewModelModule(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<Unit>?
) : (Module) -> Unit {
    
    override fun invoke(module: Module) {
        module.scope<InAppNotificationViewModel> {
            scoped<CoroutineScope>(definition = InAppNotificationViewModelScopeFactory(scope = scope))
            // Registering a null producer is allowed; only resolving it throws.
            scoped<NavigationResultProducer<Unit>>(definition = InAppNotificationViewModelResultProducerFactory(producer = producer))
            screenLocalHelpers()
            // Both this factory and the next receive the Koin scope they are resolved in, and as
            // scoped definitions they are created once per scope instance.
            scoped<NotificationQueue>(definition = NotificationQueueFactory)
            scoped<InAppNotificationViewModelItemsProvider>(definition = InAppNotificationItemsProviderFactory)
        }
    }
}
