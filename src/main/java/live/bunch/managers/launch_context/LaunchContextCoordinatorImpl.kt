/*
 * Works out how the app was launched by waiting until both the push-notification handler and the
 * deep-link handler have reported a flag, then mapping that pair to one AppLaunchContext. Callers
 * of getLaunchContext suspend until both reports have arrived, in either order.
 */
package live.bunch.managers.launch_context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.take
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * Make flows hot, so they will cache the value provided to them.
 * The result flow takes the first value of both sources, combines them and terminates.
 */

class LaunchContextCoordinatorImpl(override val scope: Scope) : LaunchContextCoordinator,
    KoinScopeComponent {

    private val coroutineScope: CoroutineScope by inject()
    /**
     * A replay of one keeps a report that is made before anyone collects, so an early tryEmit is
     * not lost.
     */
    private val pushProcessed = MutableSharedFlow<Boolean>(replay = 1)
    private val deeplinkProcessed = MutableSharedFlow<Boolean>(replay = 1)
    /**
     * combine emits only after each source has produced its first value, and take(1) on the result
     * makes the flow complete after a single context.
     */
    private val launchContext: SharedFlow<AppLaunchContext> = combine(
        pushProcessed.take(1),
        deeplinkProcessed.take(1)
    ) { push, deeplink ->
        when {
            // Push takes precedence over deep link: true and true gives PUSH_NOTIFICATION, while
            // false and false gives APP_OPEN.
            push -> AppLaunchContext.PUSH_NOTIFICATION
            deeplink -> AppLaunchContext.DEEP_LINK
            else -> AppLaunchContext.APP_OPEN
        }
    }.take(1).shareIn(coroutineScope, SharingStarted.WhileSubscribed(), 1)

    override suspend fun getLaunchContext() = launchContext.first()

    override fun onPushNotificationIntentProcessed(openedViaPush: Boolean) {
        pushProcessed.tryEmit(openedViaPush)
    }

    override fun onDeepLinkIntentProcessed(openedViaDeepLink: Boolean) {
        deeplinkProcessed.tryEmit(openedViaDeepLink)
    }
}
