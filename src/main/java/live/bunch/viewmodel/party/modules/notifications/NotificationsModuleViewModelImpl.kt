/*
 * Builds the notifications area of a party screen as a stream of section lists. The class receives
 * repositories, navigators, a coroutine scope and helpers through its constructor and passes each
 * section only the ones it needs. A zero-state section, a what's-new section, a club-invites
 * section and a friend-requests section are combined with collapseSections into one Flow. That
 * Flow is then narrowed to the section type the NotificationsModuleViewModel interface exposes.
 */
package live.bunch.viewmodel.party.modules.notifications

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.repository.changelog.ChangelogRepository
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.session.SessionRepository
import live.bunch.viewmodel.changelog.ChangelogViewModel
import live.bunch.viewmodel.clubs.InvitedToClubViewModel
import live.bunch.viewmodel.dialogs.errors.ClubFullErrorViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.collapseSections
import live.bunch.viewmodel.party.NotificationsModuleViewModel
import live.bunch.viewmodel.party.modules.notifications.sections.ClubInvitesSectionViewModelImpl
import live.bunch.viewmodel.party.modules.notifications.sections.FriendRequestsSectionViewModelImpl
import live.bunch.viewmodel.party.modules.notifications.sections.WhatsNewSectionViewModelImpl
import live.bunch.viewmodel.party.modules.notifications.sections.ZeroStateSectionViewModelImpl
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.user_profile.UserProfileViewModel

/**
 * Holds no state of its own beyond the injected dependencies; the club-invites and friend-requests
 * sections receive the same scope, executor provider and haptic producer, so work they launch
 * shares that scope's lifetime.
 */
class NotificationsModuleViewModelImpl(
    private val friendsRepository: FriendsRepository,
    private val sessionRepository: SessionRepository,
    private val userProfileRepository: UserProfileRepository,
    private val changelogRepository: ChangelogRepository,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val addFriendsModalNavigator: AddFriendsModalViewModel.Navigator,
    private val userProfileNavigator: UserProfileViewModel.Navigator,
    private val changelogNavigator: ChangelogViewModel.Navigator,
    private val scope: CoroutineScope,
    private val asyncExecutorProvider: AsyncExecutorProvider,
    private val hapticFeedbackProducer: HapticFeedbackProducer,
    private val clubsRepository: ClubsRepository,
    private val invitedToClubNavigator: InvitedToClubViewModel.Navigator,
    private val clubFullErrorNavigator: ClubFullErrorViewModel.Navigator,
    private val inAppNotificationHandler: InAppNotificationHandler
) : NotificationsModuleViewModel {

    /**
     * This is a custom getter rather than a stored value, so every read builds four new section
     * objects and a new Flow. Two callers reading the property get independent section instances
     * that do not share state, so a consumer should read it once and keep the Flow.
     */
    override val sections: Flow<List<NotificationsModuleViewModel.NotificationsSectionViewModel>> get() {
        // The list order here sets the order of the sections handed to collapseSections. Inside
        // map, filterIsInstance keeps only elements that also implement
        // NotificationsSectionViewModel and drops any other element instead of throwing on a cast,
        // so a section class that lacks that interface disappears from the output.
        return listOf<CollapsableListSectionViewModel<NotificationsModuleViewModel.NotificationItemViewModel>>(
            ZeroStateSectionViewModelImpl(
                friendsRepository = friendsRepository,
                changelogRepository = changelogRepository,
                addFriendsModalNavigator = addFriendsModalNavigator
            ),
            WhatsNewSectionViewModelImpl(
                changelogRepository = changelogRepository,
                sessionRepository = sessionRepository,
                changelogNavigator = changelogNavigator,
                asyncExecutorProvider = asyncExecutorProvider
            ),
            ClubInvitesSectionViewModelImpl(
                clubsRepository = clubsRepository,
                profileViewModelHelper = profileViewModelHelper,
                invitedToClubNavigator = invitedToClubNavigator,
                clubFullErrorNavigator = clubFullErrorNavigator,
                scope = scope,
                asyncExecutorProvider = asyncExecutorProvider,
                hapticFeedbackProducer = hapticFeedbackProducer,
                inAppNotificationHandler = inAppNotificationHandler
            ),
            FriendRequestsSectionViewModelImpl(
                friendsRepository = friendsRepository,
                profileViewModelHelper = profileViewModelHelper,
                userProfileNavigator = userProfileNavigator,
                scope = scope,
                asyncExecutorProvider = asyncExecutorProvider,
                hapticFeedbackProducer = hapticFeedbackProducer,
                userProfileRepository = userProfileRepository
            )
        ).collapseSections().map { it.filterIsInstance<NotificationsModuleViewModel.NotificationsSectionViewModel>() }
    }
}
