/*
 * Turns the repository's stream of pending club invitations into the club-invites section of the
 * notifications module. Each emission becomes a new list of per-invite item view models. Each item
 * gets the repository, both navigators, the scope and the platform helpers this section was built
 * with. Visibility comes from the same stream. Both properties are getters, so each read calls
 * pendingInvitations again and returns a new flow, and nothing is cached between them.
 */
package live.bunch.viewmodel.party.modules.notifications.sections

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.viewmodel.clubs.InvitedToClubViewModel
import live.bunch.viewmodel.dialogs.errors.ClubFullErrorViewModel
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.party.NotificationsModuleViewModel
import live.bunch.viewmodel.party.modules.notifications.items.IncomingClubInviteViewModelImpl
import live.bunch.viewmodel.profile.ProfileViewModelHelper

/**
 * Keeps no state beyond its constructor dependencies, which it only passes on to each invite item.
 */
class ClubInvitesSectionViewModelImpl(
    private val clubsRepository: ClubsRepository,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val invitedToClubNavigator: InvitedToClubViewModel.Navigator,
    private val clubFullErrorNavigator: ClubFullErrorViewModel.Navigator,
    private val scope: CoroutineScope,
    private val asyncExecutorProvider: AsyncExecutorProvider,
    private val hapticFeedbackProducer: HapticFeedbackProducer,
    private val inAppNotificationHandler: InAppNotificationHandler
) : NotificationsModuleViewModel.ClubInvitesSectionViewModel,
    CollapsableListSectionViewModel<NotificationsModuleViewModel.NotificationItemViewModel> {

    /**
     * Invitations map one-to-one and in order, so three invites give three new items and an empty
     * list gives an empty list. Each later emission rebuilds every item instead of reusing earlier
     * ones.
     */
    override val items: Flow<List<NotificationsModuleViewModel.ClubInvitesSectionViewModel.IncomingClubInviteViewModel>>
        get() = clubsRepository
            .pendingInvitations()
            .map { invitesList ->
                invitesList.map { invite ->
                    IncomingClubInviteViewModelImpl(
                        clubInvitation = invite,
                        clubsRepository = clubsRepository,
                        invitedToClubNavigator = invitedToClubNavigator,
                        profileViewModelHelper = profileViewModelHelper,
                        scope = scope,
                        asyncExecutorProvider = asyncExecutorProvider,
                        hapticFeedbackProducer = hapticFeedbackProducer,
                        inAppNotificationHandler = inAppNotificationHandler,
                        clubFullErrorNavigator = clubFullErrorNavigator
                    )
                }
            }

    /**
     * True only when at least one invitation is pending: an empty emission gives false, two
     * invites give true.
     */
    override val isVisible: Flow<Boolean>
        get() = clubsRepository.pendingInvitations()
            .map { it.isNotEmpty() }
}
