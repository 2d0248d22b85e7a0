/*
 * Exposes the notifications module's changelog section. Visibility follows whether the latest
 * changelog has been dismissed, and the content is a single item. That item receives the session
 * and changelog repositories, the navigator and the executor provider. The section keeps no state
 * of its own.
 */
package live.bunch.viewmodel.party.modules.notifications.sections

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.repository.changelog.ChangelogRepository
import live.bunch.repository.session.SessionRepository
import live.bunch.viewmodel.changelog.ChangelogViewModel.Navigator
import live.bunch.viewmodel.lists.CollapsableListSectionViewModel
import live.bunch.viewmodel.party.NotificationsModuleViewModel.NotificationItemViewModel
import live.bunch.viewmodel.party.NotificationsModuleViewModel.WhatsNewSectionViewModel
import live.bunch.viewmodel.party.NotificationsModuleViewModel.WhatsNewSectionViewModel.WhatsNewItemViewModel
import live.bunch.viewmodel.party.modules.notifications.items.WhatsNewItemViewModelImpl

class WhatsNewSectionViewModelImpl(
    private val changelogRepository: ChangelogRepository,
    private val sessionRepository: SessionRepository,
    private val changelogNavigator: Navigator,
    private val asyncExecutorProvider: AsyncExecutorProvider
) : WhatsNewSectionViewModel, CollapsableListSectionViewModel<NotificationItemViewModel> {
    /**
     * Inverts the repository flag, so the section shows while the latest changelog is undismissed
     * and hides once hasDismissedLatestChangelog emits true.
     */
    override val isVisible: Flow<Boolean>
        get() = changelogRepository.hasDismissedLatestChangelog.map { !it }
    /**
     * flowOf emits one single-element list and completes. Because this is a getter, every access
     * builds a new item view model. The list stays the same after dismissal; only isVisible
     * reacts.
     */
    override val items: Flow<List<WhatsNewItemViewModel>>
        get() = flowOf(listOf(WhatsNewItemViewModelImpl(sessionRepository, changelogRepository, changelogNavigator, asyncExecutorProvider)))
}
