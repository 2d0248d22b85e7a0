/*
 * Share option for Facebook. It takes the shared dependencies of ShareOptionItemViewModelImpl and
 * adds only its channel and the navigation to Facebook.
 */
package live.bunch.viewmodel.friends.add_friends.items

import kotlinx.coroutines.CoroutineScope

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.URL
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.deep_link.DeepLinkShareChannel
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.friends.ShareFacebookViewModel
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareToFacebookItemViewModel

/**
 * Only the navigator is kept here; the remaining constructor arguments go straight to the base
 * class.
 */
internal class ShareToFacebookItemViewModelImpl internal constructor(
    private val navigator: ShareFacebookViewModel.Navigator,
    accountRepository: AccountRepository,
    userProfileRepository: UserProfileRepository,
    deepLinkRepository: DeepLinkRepository,
    scope: CoroutineScope,
    asyncExecutorProvider: AsyncExecutorProvider
) : ShareOptionItemViewModelImpl(
    accountRepository, userProfileRepository, deepLinkRepository, scope, asyncExecutorProvider
),
    ShareToFacebookItemViewModel {

    /**
     * Marks this option as the FACEBOOK channel; each option subclass sets its own
     * DeepLinkShareChannel value.
     */
    override val channel: DeepLinkShareChannel = DeepLinkShareChannel.FACEBOOK

    /**
     * Forwards the link and username to the Facebook navigator, with no clipboard step.
     */
    override fun triggerNavigation(url: URL, myUsername: String) {
        navigator.navigateToFacebook(url = url, myUsername = myUsername)
    }
}
