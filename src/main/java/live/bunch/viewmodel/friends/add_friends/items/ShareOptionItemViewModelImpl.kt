/*
 * Base for share options in the add-friends modal. A tap looks up the current account identity,
 * waits for that user's profile, builds a deep link for the subclass's channel and passes the link
 * and username to the subclass's triggerNavigation. The lookup runs on an executor named
 * CreateDeepLink, with the default error handler as fallback.
 */
package live.bunch.viewmodel.friends.add_friends.items

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.URL
import live.bunch.network.requireSuccess
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.deep_link.DeepLinkShareChannel
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel

abstract class ShareOptionItemViewModelImpl(
    val accountRepository: AccountRepository,
    val userProfileRepository: UserProfileRepository,
    val deepLinkRepository: DeepLinkRepository,
    private val scope: CoroutineScope,
    private val asyncExecutorProvider: AsyncExecutorProvider
) : AddFriendsModalViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel.ShareOptionItemViewModel {

    private val createDeepLinkOperation =
        asyncExecutorProvider.newExecutor("CreateDeepLink", fallbackToDefaultErrorHandler())

    protected abstract val channel: DeepLinkShareChannel

    final override fun onItemTapped() {
        createDeepLinkOperation.executeAsync {
            // The !! throws if the identity is null, which ends this run inside the executor.
            val id = accountRepository.identity.first()!!
            // filterNotNull skips null emissions, so this suspends until a profile is present.
            val profile = userProfileRepository.profile(id).filterNotNull().first()
            val username = profile.username
            val channel = this.channel
            triggerNavigation(deepLinkRepository.userDeepLink(id, channel).requireSuccess().result, username)
        }
    }

    protected abstract fun triggerNavigation(url: URL, myUsername: String)
}
