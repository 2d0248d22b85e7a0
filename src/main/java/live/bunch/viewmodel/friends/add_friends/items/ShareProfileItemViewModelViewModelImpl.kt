/*
 * Places the common third-party sharing carousel in the add-friends share-profile section and adds
 * only its list key.
 */
package live.bunch.viewmodel.friends.add_friends.items

import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModelImpl
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.scope.Scope

class ShareProfileItemViewModelViewModelImpl(
	override val scope: Scope,
) : CommonThirdPartyAppsSharingCarouselViewModelImpl(
	scope = scope,
), AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel {

	/**
	 * Constant key, so every instance is treated as the same row.
	 */
	override val diffableKey = DiffableKey("ShareProfile")
}
