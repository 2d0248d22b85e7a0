/*
 * Shows the blocked accounts as one list section, with one row for each BlockRelation from the
 * block repository. Each row loads that account's profile, picture and names by the blocked
 * account id. Tapping a row opens that profile. Each row has its own unblock executor, so loading
 * state is tracked row by row. Shared profile flows run in the injected scope.
 */
package live.bunch.viewmodel.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.ProfilePicture
import live.bunch.model.UserProfile
import live.bunch.model.block.BlockRelation
import live.bunch.network.requireSuccess
import live.bunch.repository.block.BlockRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.user_profile.UserProfileViewModel

class BlockedUsersViewModelImpl(
    private val userProfileRepository: UserProfileRepository,
    private val blockRepository: BlockRepository,
    private val asyncExecutorProvider: AsyncExecutorProvider,
    private val profileViewModelHelper: ProfileViewModelHelper,
    private val userProfileNavigator: UserProfileViewModel.Navigator,
    private val scope: CoroutineScope
) : BlockedUsersViewModel {

    /**
     * Each read builds a new one-element flow holding a fresh SectionImpl, so there is always
     * exactly one section.
     */
    override val sections: Flow<List<BlockedUsersViewModel.SectionViewModel>>
        get() = flowOf(listOf(SectionImpl()))

    inner class SectionImpl : BlockedUsersViewModel.SectionViewModel {
        override val diffableKey = DiffableKey("section")

        // A null list from the repository becomes an empty section, and each relation becomes one
        // row.
        override val items: Flow<List<BlockedUsersViewModel.ItemViewModel>>
            get() = blockRepository.listBlockedAccounts().map { relations ->
                relations?.map(::ItemImpl) ?: emptyList()
            }
    }

    inner class ItemImpl(
        private val blockRelation: BlockRelation
    ) : BlockedUsersViewModel.ItemViewModel {
        /**
         * Keyed by the blocked account id, so list diffing can match rows across emissions.
         */
        override val diffableKey = DiffableKey(blockRelation.blockedAccountId.rawValue)

        /**
         * Created on first use and shared, so displayName and username reuse one upstream
         * subscription while collected and replay the latest profile.
         */
        private val profile: SharedFlow<UserProfile?> by lazy {
            userProfileRepository.profile(blockRelation.blockedAccountId)
                .shareIn(scope, SharingStarted.WhileSubscribed(), 1)
        }

        override val profilePicture: Flow<ProfilePicture>
            get() = profileViewModelHelper.forAccountId(blockRelation.blockedAccountId).profilePicture

        override val displayName
            get() = profile.map { it?.displayName }

        /**
         * Unlike displayName, which emits null for a missing profile, this skips a missing profile
         * or username.
         */
        override val username
            get() = profile.mapNotNull { it?.username }

        override fun onItemTapped() {
            userProfileNavigator.navigateToProfile(blockRelation.blockedAccountId)
        }

        private val unblockExecutor = asyncExecutorProvider.newExecutor(
            label = "Unblock",
            errorHandler = fallbackToDefaultErrorHandler()
        )

        override fun isUnblockLoading() = unblockExecutor.isLoading

        /**
         * The unblock runs in this row's executor, so anything requireSuccess throws goes to the
         * fallback error handler, and isUnblockLoading reflects the request.
         */
        override fun onUnblockTapped() {
            unblockExecutor.executeAsync {
                blockRepository.unblockAccount(blockRelation.blockedAccountId)
                    .requireSuccess()
            }
        }
    }
}
