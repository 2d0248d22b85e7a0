/*
 * Builds the in-app notification item for a user joining a club. The companion's emitter turns
 * each UserJoinedClub event into a new item for that event's club id. Each item reads one shared
 * club-details stream, derives its name and icon flows from it, and joins the club's space
 * instance when the enter button is tapped.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.clubs.ClubDetails
import live.bunch.model.clubs.ClubIcon
import live.bunch.model.clubs.ClubId
import live.bunch.network.requireSuccess
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class JoinedClubViewModelImpl(
  override val scope: Scope,
  private val clubId: ClubId,
) : InAppNotificationItemViewModelImpl(), InAppNotificationViewModel.JoinedClubViewModel {

    override val pushId: Nothing? = null

    override val timeout: Duration = NotificationTimeout.SHORT

    private val coroutineScope: CoroutineScope by inject()
    private val clubsRepository: ClubsRepository by inject()
    /**
     * With WhileSubscribed and replay 1, clubName and clubIcon share one upstream subscription. A
     * late collector gets the latest details at once, and the upstream stops when neither flow is
     * collected.
     */
    private val clubDetails: SharedFlow<ClubDetails?> = clubsRepository
      .clubDetails(clubId)
      .shareIn(
        scope = coroutineScope,
        started = SharingStarted.WhileSubscribed(),
        replay = 1
      )

    override val profileIds: List<AccountId> = emptyList()

    /**
     * mapNotNull drops null details and missing names, so nothing is emitted until a name exists.
     */
    override val clubName: Flow<String> = clubDetails.mapNotNull { it?.profile?.name }

    override val clubIcon: Flow<ClubIcon> = clubDetails.mapNotNull { it?.profile?.icon }

    override fun onEnterClubTapped() {
        // onActionButtonTapped runs before the join inside the async task. requireSuccess turns an
        // unsuccessful join result into a failure of that task.
        enterClubExecutor.executeAsync {
            onActionButtonTapped()
            spaceRepository
                .joinSpaceInstance(clubId)
                .requireSuccess()
        }
    }

    private val enterClubExecutor = asyncExecutorProvider
      .newExecutor("JoinedClub.enterClub", fallbackToDefaultErrorHandler())

    companion object {

        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
            // The cast holds because the filter passes only UserJoinedClub events, and each event
            // creates a fresh view model.
            return scope.get<InAppNotificationRepository>()
              .notifications
              .filter { it is InAppNotificationEvent.UserJoinedClub }
              .map { it -> JoinedClubViewModelImpl(scope, (it as InAppNotificationEvent.UserJoinedClub).clubId) }
              .filterNotNull()
        }
    }

}
