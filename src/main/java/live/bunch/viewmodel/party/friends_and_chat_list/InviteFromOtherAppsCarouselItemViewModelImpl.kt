/*
 * Reuses the common third-party apps sharing carousel in the friends and chat list, adding only
 * its own list key.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModelImpl
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.scope.Scope

class InviteFromOtherAppsCarouselItemViewModelImpl(
    override val scope: Scope,
) : CommonThirdPartyAppsSharingCarouselViewModelImpl(scope),
    FriendsAndChatListViewModel.InviteFromOtherAppsCarouselItemViewModel {

    /**
     * A constant key lets list diffing match this carousel across updates.
     */
    override val diffableKey: DiffableKey = DiffableKey("invite_from_other_apps")

}
