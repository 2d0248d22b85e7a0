/*
 * Builds a PushNotificationRepositoryImpl that is given the in-app notification and friends
 * repositories as its listeners, plus a coroutine scope from Koin.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.repository.push.PushNotificationListener
import live.bunch.repository.push.PushNotificationRepository
import live.bunch.repository.push.PushNotificationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both repositories are cast to PushNotificationListener, so each bound implementation must also
 * implement that interface, or resolution throws ClassCastException.
 */
val PushNotificationRepositoryDefinition: Scope.(ParametersHolder) -> PushNotificationRepository = {
    PushNotificationRepositoryImpl(
            listOf(
                    get<InAppNotificationRepository>() as PushNotificationListener,
                    get<FriendsRepository>() as PushNotificationListener
            ),
            get<CoroutineScope>()
    )
}
