/*
 * Singleton Koin definition that creates the items provider for the in-app notification view
 * model.
 */
package live.bunch.core.di

import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModelItemsProvider
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModelItemsProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InAppNotificationItemsProviderFactory : (Scope, ParametersHolder) -> InAppNotificationViewModelItemsProvider {
    /**
     * Hands the resolving Koin scope to the implementation; because it is registered with scoped,
     * it is built once per InAppNotificationViewModel scope instance.
     */
    override fun invoke(scoped: Scope, it: ParametersHolder): InAppNotificationViewModelItemsProvider = InAppNotificationViewModelItemsProviderImpl(scoped)
}
