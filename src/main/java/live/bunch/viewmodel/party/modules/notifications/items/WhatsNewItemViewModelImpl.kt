/*
 * Drives the "what's new" notification item: the headline follows the session's client version
 * status, and tap and dismiss each run changelog writes asynchronously on their own named
 * executor, which falls back to the default error handler.
 */
package live.bunch.viewmodel.party.modules.notifications.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.repository.changelog.ChangelogRepository
import live.bunch.repository.session.SessionRepository
import live.bunch.viewmodel.changelog.ChangelogViewModel
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.NotificationsModuleViewModel

class WhatsNewItemViewModelImpl(
        private val sessionRepository: SessionRepository,
        private val changelogRepository: ChangelogRepository,
        private val changelogNavigator: ChangelogViewModel.Navigator,
        asyncExecutorProvider: AsyncExecutorProvider,
) : NotificationsModuleViewModel.WhatsNewSectionViewModel.WhatsNewItemViewModel {
    private val itemTapExecutor = asyncExecutorProvider.newExecutor(
            "tapWhatsNewItem", fallbackToDefaultErrorHandler()
    )
    private val dismissExecutor = asyncExecutorProvider.newExecutor(
            "dismissWhatsNewItem", fallbackToDefaultErrorHandler()
    )

    /**
     * Fixed key identifies this single row across list updates.
     */
    override val diffableKey = DiffableKey("WhatsNew")

    // Headline of the latest client version, or empty when none is known.
    override val headline: Flow<String>
        get() = sessionRepository.clientVersionStatus.map { it.latestVersionDetails?.headline.orEmpty() }

    override fun onItemTapped() {
        itemTapExecutor.executeAsync {
            // Marked seen before navigating, so a failure here stops the changelog from opening
            // instead of showing it unrecorded.
            changelogRepository.setHasSeenLatestChangelog()
            changelogNavigator.navigateToChangelog()
        }
    }

    override fun onDismissTapped() {
        dismissExecutor.executeAsync {
            // Dismissing only records the flag, and nothing is opened.
            changelogRepository.setHasDismissedLatestChangelog()
        }
    }
}
