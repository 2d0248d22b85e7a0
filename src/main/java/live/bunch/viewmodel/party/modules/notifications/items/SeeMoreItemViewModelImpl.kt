/*
 * Passes items, pageSize and the shared visibleItemCount straight to CommonSeeMoreViewModelImpl,
 * adding only the notifications interface and a list key.
 */
package live.bunch.viewmodel.party.modules.notifications.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.lists.common.CommonSeeMoreViewModelImpl
import live.bunch.viewmodel.party.NotificationsModuleViewModel

internal class SeeMoreItemViewModelImpl(
    items: Flow<List<Any>>,
    pageSize: Int,
    visibleItemCount: MutableStateFlow<Int>
) : CommonSeeMoreViewModelImpl(items, pageSize, visibleItemCount),
    NotificationsModuleViewModel.SeeMoreItemViewModel {
    /**
     * The key is constant, so every see-more row diffs as the same entry.
     */
    override val diffableKey: DiffableKey = DiffableKey("see_more")
}
