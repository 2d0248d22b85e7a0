/*
 * Base for in-app notification item view models: it pulls shared repositories and helpers from
 * Koin and gives each instance a freshly generated id that also serves as its list diff key.
 * waitForDismiss races four signals (swipe, action tap, loss of relevance, timeout) and returns
 * the reason of whichever fires first. Gesture and tap signals reach it through shared flows that
 * only count while waitForDismiss is collecting. Subclasses supply the timeout and profile ids,
 * and may override relevance.
 */
package live.bunch.viewmodel.in_app_notification

import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationId
import live.bunch.model.UUID
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.games.GamesRepository
import live.bunch.repository.party.PartyRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.metrics.InAppNotificationLifecycleTracker.DismissReason
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject

abstract class InAppNotificationItemViewModelImpl : InAppNotificationViewModel.NotificationItemViewModel, KoinScopeComponent {
    // Optional collapse key. Defaults to null.
    open val collapseGroup: DiffableKey? = null

    protected val spaceInstanceJoiner: SpaceInstanceJoiner by inject()
    val profileViewModelHelper: ProfileViewModelHelper by inject()
    val gamesRepository: GamesRepository by inject()
    protected val friendsRepository: FriendsRepository by inject()
    protected val accountRepository: AccountRepository by inject()
    protected val spaceRepository: SpaceRepository by inject()
    protected val partyRepository: PartyRepository by inject()
    protected val asyncExecutorProvider: AsyncExecutorProvider by inject()
    
    /**
     * A new UUID is generated per instance, so identical notifications still get distinct ids.
     */
    final override val inAppId: InAppNotificationId = InAppNotificationId(UUID().stringValue)
    final override val diffableKey = DiffableKey(inAppId.rawValue)

    /**
     * Replay is zero, so a signal sent before waitForDismiss subscribes is dropped; the one-slot
     * buffer lets tryEmit succeed without suspending while a collector is active.
     */
    private val userGesturedDismiss = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val actionButtonTapped  = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val relevant: Flow<Boolean> = flowOf(true)

    /**
     * The default is a constant true, so IRRELEVANT can only fire when a subclass overrides this.
     */
    open fun isRelevant(): Flow<Boolean> = relevant

    abstract val profileIds: List<AccountId>?

    /** Time after which waitForDismiss completes with TIMEOUT. */
    protected abstract val timeout: Duration

    /**
     * Completes with the first trigger that fires:
     * - swipe gesture → USER_GESTURED
     * - tapping the notification's action button → ACTION_BUTTON_TAPPED
     * - relevance flow emits false → IRRELEVANT
     * - timeout passes → TIMEOUT
     */
    internal suspend fun waitForDismiss(): DismissReason {
        val userDismiss = userGesturedDismiss.map { DismissReason.USER_GESTURED }
        val actionTapped = actionButtonTapped.map { DismissReason.ACTION_BUTTON_TAPPED }
        // True values are skipped; a flow emitting true, true, false yields IRRELEVANT on the
        // third value.
        val irrelevant  = isRelevant().filter { it == false }.map { DismissReason.IRRELEVANT }
        // Sub-millisecond parts are truncated: a 1.5 ms timeout waits 1 ms, and 5 s waits 5000 ms.
        val timedOut    = flow { delay(timeout.inWholeMilliseconds); emit(DismissReason.TIMEOUT) } 
        // first() cancels the merged flows after the earliest emission, stopping the timer and the
        // other listeners.
        return merge(userDismiss, actionTapped, irrelevant, timedOut).first()
    }

    override fun onDismissGestured() {
        // Non-suspending, so it can be called from gesture callbacks; the Boolean result is
        // ignored.
        userGesturedDismiss.tryEmit(Unit)
    }
    
    // Subclasses call this when the user taps the notification's action button.
    protected fun onActionButtonTapped() {
        actionButtonTapped.tryEmit(Unit)
    }
    
    // Default returns false; subclasses may override.
    open suspend fun triggerAlternativeBehavior(): Boolean = false
}
