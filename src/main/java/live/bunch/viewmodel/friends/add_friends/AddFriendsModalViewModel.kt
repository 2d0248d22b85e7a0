/*
 * Declares the contract for an add-friends modal. The UI observes a search term and a list of
 * sections, and sends input back through callback methods. Every section is a collapsible,
 * Diffable list section whose items are AddFriendItemViewModel subtypes. Rows expose their state
 * as Flows and their user actions as on...Tapped methods. User and suggestion rows share
 * AddFriendViewModel for their add and reject button state.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import live.bunch.model.FriendState
import live.bunch.model.Presence
import live.bunch.model.ProfilePicture
import live.bunch.model.Timestamp
import live.bunch.model.URI
import live.bunch.model.URL
import live.bunch.model.space.SpaceLocation
import live.bunch.viewmodel.lists.Diffable
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.lists.ListSectionViewModel

/**
 * The UI reports edits through onSearchTermChanged and reads searchTerm and sections as flows;
 * nothing here fixes how the term affects which sections are emitted.
 */
interface AddFriendsModalViewModel {
    val searchTerm: Flow<String>
    val sections: Flow<List<AddFriendSectionViewModel>>

    fun onSearchTermChanged(searchTerm: String)

    /**
     * Kept separate from the modal's state so that a caller can open the modal with only this
     * one-method dependency.
     */
    interface Navigator {
        fun navigateToAddFriendsModal()
    }

    /**
     * The section is typed to the base item interface. Because Flow and List are both covariant,
     * each subsection can override items with a narrower list, such as
     * Flow<List<BunchUserItemViewModel>>.
     */
    interface AddFriendSectionViewModel : CollapsableListSectionViewModel<AddFriendItemViewModel>, Diffable
    interface AddFriendItemViewModel : Diffable

    /**
     * This section does not override items, so its list stays typed as AddFriendItemViewModel, and
     * a consumer must check the type to reach FindFriendsFromContactsItemViewModel.
     */
    interface FindFriendsFromContactsSectionViewModel : AddFriendSectionViewModel, Diffable {
        interface FindFriendsFromContactsItemViewModel : AddFriendItemViewModel {
            val isNew: Flow<Boolean>

            fun onItemTapped()
        }
    }

    interface UsersOnBunchSectionViewModel : AddFriendSectionViewModel, Diffable {
        override val items: Flow<List<BunchUserItemViewModel>>

        interface BunchUserItemViewModel : AddFriendItemViewModel {
            val addFriendViewModel: AddFriendViewModel

            val displayName: Flow<String>
            val username: Flow<String>
            val profilePicture: Flow<ProfilePicture>
            val mutualFriends: Flow<Int>

            fun onProfileTapped()
        }
    }

    interface ContactsOnBunchSectionViewModel : AddFriendSectionViewModel, Diffable {
        interface ContactsOnBunchItemViewModel : AddFriendItemViewModel {
            val profilePicture: Flow<ProfilePicture?>
            val displayName: Flow<String>
            val contactsName: Flow<String>
            val isAddButtonLoading: Flow<Boolean>

            fun onAddTapped()
        }

        override val items: Flow<List<ContactsOnBunchItemViewModel>>
    }

    interface SuggestedFriendsSectionViewModel : AddFriendSectionViewModel, Diffable {
        interface SuggestedFriendItemViewModel : AddFriendItemViewModel {
            /**
             * Being sealed with three cases, a when over status is exhaustive without an else
             * branch: a username, partied together, or a mutual-friend count.
             */
            sealed class Status {
                data class Username(val username: String) : Status()
                object PartiedTogether : Status()
                data class MutualFriends(val mutualFriends: Int) : Status()
            }

            val addFriendViewModel: AddFriendViewModel

            val displayName: Flow<String>
            val profilePicture: Flow<ProfilePicture>
            val status: Flow<Status>

            fun onProfileTapped()
        }

        override val items: Flow<List<SuggestedFriendItemViewModel>>
    }

    interface NoResultsSectionViewModel : AddFriendSectionViewModel, Diffable {
        override val items: Flow<List<NoResultsItemViewModel>>

        interface NoResultsItemViewModel : AddFriendItemViewModel {
            val searchTerm: Flow<String>

            fun onAddFriendsTapped()
        }
    }

    /**
     * Unlike several sibling sections, this one does not list Diffable itself, but it still gets
     * it from AddFriendSectionViewModel.
     */
    interface ShareProfileSectionViewModel : AddFriendSectionViewModel {
        override val items: Flow<List<ShareProfileItemViewModel>>

        interface ShareProfileItemViewModel : AddFriendItemViewModel {
            // A single share-profile row carries its own nested list of share options.
            val items: Flow<List<ShareOptionItemViewModel>>

            // Share options extend neither AddFriendItemViewModel nor Diffable, so they are not
            // section items themselves.
            interface ShareOptionItemViewModel {
                fun onItemTapped()
            }

            // These subtypes add no members, so options differ only by type, and a consumer can
            // tell them apart with is checks.
            interface ShareToMessengerItemViewModel : ShareOptionItemViewModel
            interface ShareToSmsItemViewModel : ShareOptionItemViewModel
            interface ShareToSnapchatItemViewModel : ShareOptionItemViewModel
            interface ShareToWhatsappItemViewModel : ShareOptionItemViewModel
            interface ShareToFacebookItemViewModel : ShareOptionItemViewModel
            interface ShareToShareSheetItemViewModel : ShareOptionItemViewModel
            interface ShareCopyLinkItemViewModel : ShareOptionItemViewModel
        }

    }

    interface InviteContactsPermissionRequiredSectionViewModel : AddFriendSectionViewModel {
        override val items: Flow<List<InviteContactsPermissionRequiredItemViewModel>>

        interface InviteContactsPermissionRequiredItemViewModel : AddFriendItemViewModel {
            fun onItemTapped()
        }
    }

    interface InviteContactsSectionViewModel : AddFriendSectionViewModel {
        override val items: Flow<List<InviteContactItemViewModel>>

        interface InviteContactItemViewModel : AddFriendItemViewModel {
            // This row takes a nullable URI for its picture, where the other rows use
            // ProfilePicture.
            val profilePicture: Flow<URI?>
            val displayName: Flow<String>
            val isInviteLoading: Flow<Boolean>

            fun onInviteTapped()
        }
    }

    interface FriendsSectionViewModel : AddFriendSectionViewModel, Diffable {
        override val items: Flow<List<FriendItemViewModel>>

        interface FriendItemViewModel : AddFriendItemViewModel {
            // There are four action kinds but only three action callbacks; IN_SAME_PARTY has no
            // matching on...Tapped method.
            enum class ActionType { KNOCK, JOIN, WAVE, IN_SAME_PARTY }

            val profilePicture: Flow<ProfilePicture>
            // Unlike the other rows, displayName here may emit null.
            val displayName: Flow<String?>
            val presence: Flow<Presence>
            val isRoomLocked: Flow<Boolean>
            val isActionButtonEnabled: Flow<Boolean>
            val isActionButtonLoading: Flow<Boolean>
            val actionType: Flow<ActionType>
            val isNewFriend: Flow<Boolean>
            val unreadMessageCount: Flow<Int>
            // gameIconUrl, gameName, location and lastSeen may emit null when there is nothing to show.
            val gameIconUrl: Flow<URL?>
            val gameName: Flow<String?>
            val location: Flow<SpaceLocation?>
            val lastSeen: Flow<Timestamp?>

            fun onItemTapped()
            fun onProfileTapped()
            fun onKnockTapped()
            fun onJoinTapped()
            fun onWaveTapped()
        }
    }

    /**
     * Both BunchUserItemViewModel and SuggestedFriendItemViewModel hold this type, so add-button
     * loading, enabled and reject-visibility state is modeled once. friendState is exposed
     * alongside these button flows.
     */
    interface AddFriendViewModel {
        val isAddButtonLoading: Flow<Boolean>
        val isAddButtonEnabled: Flow<Boolean>
        val isRejectSuggestionButtonVisible: Flow<Boolean>
        val friendState: Flow<FriendState>

        fun onAddButtonTapped()
        fun onRejectSuggestionButtonTapped()
    }
}
