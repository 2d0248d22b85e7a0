/*
 * Turns club-activity notification events into view models that show the club's name and icon and
 * the active participants' names, with an action to join the club's space. The companion's emitter
 * builds one instance per event. Each instance derives the name and icon from one shared
 * club-details flow.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

import live.bunch.model.AccountId
import live.bunch.model.InAppNotificationEvent
import live.bunch.model.clubs.ClubId
import live.bunch.network.requireSuccess
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.in_app_notification.InAppNotificationRepository
import live.bunch.viewmodel.in_app_notification.InAppNotificationItemViewModelImpl
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel
import live.bunch.viewmodel.in_app_notification.NotificationTimeout
import live.bunch.viewmodel.profile.ProfileViewModelHelper

import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class ActivityInClubViewModelImpl(
    override val scope: Scope,
    private val clubId: ClubId,
    private val activeAccountIds: List<AccountId>
) : InAppNotificationItemViewModelImpl(), InAppNotificationViewModel.ActivityInClubViewModel {

    override val pushId = null

    private val clubsRepository: ClubsRepository by inject()
    private val coroutineScope: CoroutineScope by inject()
    /**
     * A replay of one lets name and icon share a single upstream collection and hands late
     * collectors the latest details.
     */
    private val clubDetails = clubsRepository
        .clubDetails(clubId)
        .shareIn(coroutineScope, SharingStarted.WhileSubscribed(), 1)

    override val timeout = NotificationTimeout.SHORT
    override val profileIds: List<AccountId> = emptyList()

    /**
     * Skips emissions where the details, profile or name is null.
     */
    override val clubName = clubDetails.mapNotNull { it?.profile?.name }
    override val clubIcon = clubDetails.mapNotNull { it?.profile?.icon }
    /**
     * participantNames combines these controllers' displayName flows, emitting a list in account
     * order once every controller has emitted and again on each change.
     */
    private val profiles = flowOf(activeAccountIds)
        .map { it.map(profileViewModelHelper::forAccountId) }

    // Combines the display names of all participants into a single list
    override val participantNames: Flow<List<String>>
        get() = profiles
            .flatMapLatest { profiles ->
                combine(profiles.map(ProfileViewModelHelper.UserController::displayName)) { it.toList() }
            }

    /**
     * Returns before the join finishes; the request and requireSuccess run in the injected scope.
     */
    override fun onEnterClubTapped() {
        coroutineScope.launch {
            spaceRepository.joinSpaceInstance(clubId).requireSuccess()
        }
    }

    companion object {

        /**
         * Builds a fresh view model for each ActivityInClub event in the repository stream,
         * ignoring other event types.
         */
        fun emitter(scope: Scope): Flow<InAppNotificationItemViewModelImpl> {
            val repository = scope.get<InAppNotificationRepository>()

            return repository.notifications
                .filterIsInstance<InAppNotificationEvent.ActivityInClub>()
                .map { ActivityInClubViewModelImpl(scope, it.clubId, it.activeAccountIds) }
                .filterNotNull()
        }
    }
}
