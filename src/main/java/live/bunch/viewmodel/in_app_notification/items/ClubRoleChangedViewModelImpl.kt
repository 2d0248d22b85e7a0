/*
 * Builds the in-app notification shown when an account's role in a club changes, exposing the
 * club's name and icon, the account's display name and the new role as flows. The companion
 * emitter turns each ClubRoleChanged event from the notification repository into a new instance
 * bound to the caller's Koin scope. One upstream collection of club details is shared by the name
 * and icon flows. Tapping enter joins the club's space instance through a background executor.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.clubs.ClubDetails
import live.bunch.model.clubs.ClubIcon
import live.bunch.model.clubs.ClubId
import live.bunch.model.clubs.ClubRole
import live.bunch.network.requireSuccess
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ClubRoleChangedViewModelImpl(
    override val scope: Scope,
    private val clubId: ClubId,
    accountId: AccountId,
    clubRole: ClubRole,
) : InAppNotificationItemViewModelImpl(),
        InAppNotificationViewModel.ClubRoleChangedViewModel {

    // This notification is never tied to a push.
    override val pushId: Nothing? = null

    private val clubsRepository: ClubsRepository by inject()

    private val coroutineScope: CoroutineScope by inject()

    /**
     * shareIn keeps one upstream collection running while any subscriber exists and replays the
     * latest value to late subscribers, so clubName and clubIcon read the same details;
     * WhileSubscribed stops the collection once neither is collected.
     */
    private val clubDetails: SharedFlow<ClubDetails?> = clubsRepository.clubDetails(clubId).shareIn(coroutineScope, SharingStarted.WhileSubscribed(), replay = 1)

    override val timeout = NotificationTimeout.SHORT

    override val profileIds: List<AccountId> = emptyList()

    /**
     * mapNotNull drops null details and details without a profile, so the name emits nothing until
     * a loaded profile arrives.
     */
    override val clubName = clubDetails.mapNotNull { it?.profile?.name }

    override val clubIcon: Flow<ClubIcon> = clubDetails.mapNotNull { it?.profile?.icon }

    private val profile: ProfileViewModelHelper.UserController = profileViewModelHelper.forAccountId(accountId)

    private val enterClubExecutor: AsyncExecutorProvider.AsyncExecutor = asyncExecutorProvider.newExecutor(
        "ClubRoleChanged.enterClub",
        fallbackToDefaultErrorHandler()
    )

    /**
     * Emits the role carried by the event once and never updates afterwards.
     */
    override val clubRole = flowOf(clubRole)

    override val displayName: Flow<String>
        get() = profile.displayName

    override fun onEnterClubTapped() {
        // The join runs on enterClubExecutor, so the tap handler returns without waiting for it.
        enterClubExecutor.executeAsync {
            spaceRepository.joinSpaceInstance(clubId).requireSuccess()
        }
    }

    companion object {
        /**
         * Each matching event creates a fresh view model sharing the given scope, and repeated
         * events are not deduplicated.
         */
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> = scope
            .get<InAppNotificationRepository>()
            .notifications
            .filterIsInstance<InAppNotificationEvent.ClubRoleChanged>()
            .map { event ->
                ClubRoleChangedViewModelImpl(scope, event.clubId, event.accountId, event.clubRole)
            }
            .filterNotNull()
    }
}
