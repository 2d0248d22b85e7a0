/*
 * Turns game set-up events into in-app notification items. The companion's emitter watches the
 * notification repository's stream and builds one item per event, passing along its host id and
 * game key. Each item reads the host's display name and picture through a profile controller for
 * that host, and the game title from the inherited games repository. A tap launches the current
 * game through the injected launcher.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlin.time.Duration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

import live.bunch.model.AccountId
import live.bunch.model.GameKey
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.ProfilePicture
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import live.bunch.viewmodel.party.GameLauncher
import live.bunch.viewmodel.profile.ProfileViewModelHelper

import org.koin.core.component.inject
import org.koin.core.scope.Scope

class GameSetUpImpl(
    override val scope: Scope,
    hostId: AccountId,
    gameKey: GameKey,
) : InAppNotificationItemViewModelImpl(), InAppNotificationViewModel.GameSetUpViewModel {

    companion object {
        /**
         * The repository is fetched from the scope when this is called; events of other types are
         * dropped.
         */
        fun emitter(
            scope: Scope,
        ): Flow<InAppNotificationItemViewModelImpl> =
            scope.get<InAppNotificationRepository>()
                .notifications
                .filterIsInstance<InAppNotificationEvent.GameSetUp>()
                .map { GameSetUpImpl(scope, it.hostId, it.gameKey) }
                .filterNotNull()
    }

    override val pushId: Nothing? = null

    private val gameLauncher: GameLauncher by inject()
    /**
     * Built once at construction, bound to the host of this event.
     */
    private val profile: ProfileViewModelHelper.UserController = profileViewModelHelper.forAccountId(hostId)
    override val timeout: Duration = NotificationTimeout.SHORT

    override val hostName: Flow<String> = profile.displayName
    override val profilePicture: Flow<ProfilePicture> = profile.profilePicture

    /**
     * Emits only when both the details and their title are non-null.
     */
    override val gameName: Flow<String> = gamesRepository.gameDetails(gameKey).mapNotNull { it?.title?.title }

    override val profileIds: List<AccountId> = listOf(hostId)

    /**
     * Only hostName is compared; the game key is ignored.
     */
    override fun equals(other: Any?): Boolean =
        other is GameSetUpImpl &&
                hostName == other.hostName

    override fun hashCode(): Int = super.hashCode()

    override fun onLaunchGameTapped() {
        gameLauncher.launchCurrentGameOrOpenAppStore()
    }
}
