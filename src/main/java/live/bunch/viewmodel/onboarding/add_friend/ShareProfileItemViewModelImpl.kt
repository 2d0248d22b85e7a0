/*
 * The single share-profile row in the onboarding add-friends list, which reuses the third-party
 * sharing carousel behaviour through the given scope.
 */
package live.bunch.viewmodel.onboarding.add_friend

import live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModelImpl
import live.bunch.viewmodel.lists.DiffableKey

import org.koin.core.scope.Scope

class ShareProfileItemViewModelImpl(
    override val scope: Scope
) : CommonThirdPartyAppsSharingCarouselViewModelImpl(scope),
    OnboardingAddFriendsViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel {
    /**
     * This is the same key the enclosing section uses.
     */
    override val diffableKey: DiffableKey = DiffableKey("ShareProfile")
}
