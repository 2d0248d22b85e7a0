/*
 * Builds the AvatarRepositoryImpl that Koin hands out for AvatarRepository, taking every
 * constructor argument from the calling Koin scope. The object is a Function2 over Scope and
 * ParametersHolder, so it fits Koin's definition shape. Each get call resolves its dependency when
 * invoke runs, in the order written, and a missing binding makes Koin throw before the repository
 * exists.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.network.avatar.AvatarApi
import live.bunch.platform.TimestampProvider
import live.bunch.repository.AvatarListener
import live.bunch.repository.NON_TRACKING_ASYNC_OPERATIONS
import live.bunch.repository.REPOSITORY_WRAPPED_API
import live.bunch.repository.avatar.AvatarRepository
import live.bunch.repository.avatar.AvatarRepositoryImpl
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.shop.ShopRepository
import live.bunch.coroutines.executor.AsyncExecutorProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AvatarRepositoryFactory : Function2<Scope, ParametersHolder, AvatarRepository> {
    override fun invoke(koinScope: Scope, params: ParametersHolder): AvatarRepository {
        // Two arguments use qualifiers: the AvatarApi bound under REPOSITORY_WRAPPED_API and the
        // executor provider under NON_TRACKING_ASYNC_OPERATIONS. The others take the unqualified
        // binding. The listener list holds only the UserProfileRepository, cast to AvatarListener,
        // and the cast throws ClassCastException if that binding does not implement the interface.
        return AvatarRepositoryImpl(
            avatarApi = koinScope.get<AvatarApi>(
                qualifier = REPOSITORY_WRAPPED_API,
                parameters = null,
            ),
            avatarListeners = listOf(
                koinScope.get<UserProfileRepository>(
                    qualifier = null,
                    parameters = null,
                ) as AvatarListener,
            ),
            shopRepository = koinScope.get<ShopRepository>(
                qualifier = null,
                parameters = null,
            ),
            asyncExecutorProvider = koinScope.get<AsyncExecutorProvider>(
                qualifier = NON_TRACKING_ASYNC_OPERATIONS,
                parameters = null,
            ),
            inAppNotificationHandler = koinScope.get<InAppNotificationHandler>(
                qualifier = null,
                parameters = null,
            ),
            timestampProvider = koinScope.get<TimestampProvider>(
                qualifier = null,
                parameters = null,
            ),
            scope = koinScope.get<CoroutineScope>(
                qualifier = null,
                parameters = null,
            ),
        )
    }
}
