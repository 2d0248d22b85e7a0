/*
 * Builds the BlockRepositoryImpl returned for BlockRepository, resolving every collaborator from
 * the Koin scope passed to invoke. Like the other factories here, the object is a function of
 * Scope and ParametersHolder so it can act as a Koin definition. All lookups run eagerly and in
 * argument order during invoke, so any missing binding stops construction with a Koin exception.
 * One argument is a plain Boolean read off FeatureFlags rather than an injected object.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.core.FeatureFlags
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.network.block.BlockApi
import live.bunch.platform.TimestampProvider
import live.bunch.repository.BlockedListListener
import live.bunch.repository.NON_TRACKING_ASYNC_OPERATIONS
import live.bunch.repository.REPOSITORY_WRAPPED_API
import live.bunch.repository.block.BlockRepository
import live.bunch.repository.block.BlockRepositoryImpl
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.storage.blur_status.BlurStatusStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BlockRepositoryFactory : Function2<Scope, ParametersHolder, BlockRepository> {
    /**
     * BlockApi comes from the REPOSITORY_WRAPPED_API binding and the executor provider from
     * NON_TRACKING_ASYNC_OPERATIONS. Asking for either without its qualifier would resolve a
     * different, unqualified definition, or fail if no such definition is registered. Every other
     * lookup here uses the unqualified binding.
     */
    override fun invoke(koinScope: Scope, params: ParametersHolder): BlockRepository {
        // The FriendsRepository is cast to BlockedListListener and is the only listener in the
        // list. If the bound instance does not implement that interface, the cast throws a
        // ClassCastException when this factory runs. isCameraSafetyEnabled is read once from
        // FeatureFlags here, so later flag changes do not reach this instance.
        return BlockRepositoryImpl(
            blockApi = koinScope.get<BlockApi>(
                qualifier = REPOSITORY_WRAPPED_API,
                parameters = null,
            ),
            blurStatusStorage = koinScope.get<BlurStatusStorage>(
                qualifier = null,
                parameters = null,
            ),
            blockedListListeners = listOf(
                koinScope.get<FriendsRepository>(
                    qualifier = null,
                    parameters = null,
                ) as BlockedListListener,
            ),
            timestampProvider = koinScope.get<TimestampProvider>(
                qualifier = null,
                parameters = null,
            ),
            scope = koinScope.get<CoroutineScope>(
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
            isCameraSafetyEnabled = koinScope.get<FeatureFlags>(
                qualifier = null,
                parameters = null,
            ).isCameraSafetyEnabled,
        )
    }
}
