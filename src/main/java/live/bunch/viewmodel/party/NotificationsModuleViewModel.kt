/*
 * Defines the notifications module contract: a flow of sections, each a list section of diffable
 * items, in four kinds (club invites, friend requests, what's new and a zero state). Rows expose
 * their display data as flows and user actions as plain tap callbacks, so a renderer observes
 * state and reports taps without holding any logic itself.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow

import live.bunch.model.ProfilePicture
import live.bunch.model.clubs.ClubIcon
import live.bunch.viewmodel.lists.Diffable
import live.bunch.viewmodel.lists.ListSectionViewModel

interface NotificationsModuleViewModel {

    val sections: Flow<List<NotificationsSectionViewModel>>
    interface Navigator {
        fun navigateToNotifications()
    }

    interface NotificationsSectionViewModel : ListSectionViewModel<NotificationItemViewModel>
    interface NotificationItemViewModel : Diffable

    interface ClubInvitesSectionViewModel : NotificationsSectionViewModel {
        /**
         * Narrows the inherited items flow to invite rows, which type-checks because Flow and List
         * are covariant in their element type.
         */
        override val items: Flow<List<IncomingClubInviteViewModel>>
        interface IncomingClubInviteViewModel : NotificationItemViewModel {
            // clubName and clubIcon may emit null, so an invite row must still render without
            // them.
            val clubName: Flow<String?>
            val inviterDisplayname: Flow<String>
            val inviterProfilePicture: Flow<ProfilePicture?>
            val clubIcon: Flow<ClubIcon?>
            val isLoading: Flow<Boolean>
            fun onAcceptTapped()
            fun onIconTapped()
            fun onDismissTapped()
        }
    }

    interface FriendRequestsSectionViewModel : NotificationsSectionViewModel {
        override val items: Flow<List<IncomingFriendRequestViewModel>>
        interface IncomingFriendRequestViewModel : NotificationItemViewModel {
            val displayName: Flow<String>
            val username: Flow<String>
            val profilePicture: Flow<ProfilePicture?>
            // A flow rather than a fixed Int, so the count can change while the row is shown.
            val mutualFriendCount: Flow<Int>
            val isLoading: Flow<Boolean>
            fun onAcceptTapped()
            fun onProfileTapped()
            fun onDismissTapped()
        }
    }

    interface WhatsNewSectionViewModel : NotificationsSectionViewModel {
        override val items: Flow<List<WhatsNewItemViewModel>>
        interface WhatsNewItemViewModel : NotificationItemViewModel {
            val headline: Flow<String>
            fun onItemTapped()
            fun onDismissTapped()
        }
    }

    interface ZeroStateSectionViewModel : NotificationsSectionViewModel {
        override val items: Flow<List<InviteFriendsToStartViewModel>>
        interface InviteFriendsToStartViewModel : NotificationItemViewModel {
            fun onItemTapped()
        }
    }
}
