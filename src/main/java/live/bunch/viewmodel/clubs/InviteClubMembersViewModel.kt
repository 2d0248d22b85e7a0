/*
 * Declares the invite-club-members screen: sections, search term, member count and title
 * visibility arrive as flows, while share, search and focus changes are plain calls. Sections and
 * items extend Diffable, with friends, UsersOnBunch and no-results sections, and invite-user,
 * no-results and loading items as subtypes.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import live.bunch.model.ProfilePicture
import live.bunch.model.clubs.ClubId
import live.bunch.viewmodel.lists.Diffable
import live.bunch.viewmodel.lists.ListSectionViewModel

interface InviteClubMembersViewModel {
  val sections: Flow<List<SectionViewModel>>
  val searchTerm: Flow<String?>
  /**
   * Read directly rather than observed, unlike memberCount.
   */
  val maxMemberCount: Int
  val memberCount: Flow<Int>
  val showMemberCountInTitle: Flow<Boolean>
  val isTitleSectionVisible: Flow<Boolean>

  fun onShareThisClubTapped()
  fun onSearchTermChanged(searchTerm: String?)
  fun onIsSearchFocusChanged(hasFocus: Boolean)

  interface Navigator {
    // Unlike the error screens' navigators, this one neither suspends nor returns a result.
    fun navigateToInviteClubMembers(
      clubId: ClubId
    )
  }

  interface SectionViewModel : ListSectionViewModel<ItemViewModel>, Diffable
  interface FriendsSectionViewModel : SectionViewModel
  interface UsersOnBunchSectionViewModel : SectionViewModel
  interface NoResultsSectionViewModel : SectionViewModel

  interface ItemViewModel : Diffable
  interface InviteUserViewModel : ItemViewModel {
    val inviteState: Flow<InviteState>
    val profilePicture: Flow<ProfilePicture?>
    val displayName: Flow<String?>
    val username: Flow<String?>
    val isActionButtonEnabled: Flow<Boolean>
    val isLoading: Flow<Boolean>

    fun onInviteButtonTapped()
    fun onProfilePictureTapped()
  }

  interface NoResultsItemViewModel : ItemViewModel {
    val searchTerm: Flow<String?>
  }

  interface LoadingItemViewModel : ItemViewModel

  /**
   * Invite status shown on each invite-user row; NONE, SENT and MEMBER are the only states.
   */
  enum class InviteState {
    NONE,
    SENT,
    MEMBER
  }
}
