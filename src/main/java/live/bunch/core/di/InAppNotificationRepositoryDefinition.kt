/*
 * Supplies the InAppNotificationRepository contract to Koin by constructing an
 * InAppNotificationRepositoryImpl without taking any dependencies from the scope.
 */
package live.bunch.core.di

import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.repository.in_app_notification.InAppNotificationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val InAppNotificationRepositoryDefinition: Scope.(ParametersHolder) -> InAppNotificationRepository = {
    InAppNotificationRepositoryImpl()
}
