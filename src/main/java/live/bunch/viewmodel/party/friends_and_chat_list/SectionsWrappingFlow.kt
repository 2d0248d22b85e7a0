/*
 * Adapts an upstream section-list flow so that every collector receives wrapped sections.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SectionsWrappingFlow(
    private val sectionsFlow: Flow<List<FriendsAndChatListViewModel.SectionViewModel>>,
    private val instrumented: FriendsAndChatListViewModelWithMetrics
) : Flow<List<FriendsAndChatListViewModel.SectionViewModel>> {
    /**
     * Creates a fresh SectionsWrappingCollector on each call, so each collector runs its own
     * upstream collection and suspends until sectionsFlow completes.
     */
    override suspend fun collect(collector: FlowCollector<List<FriendsAndChatListViewModel.SectionViewModel>>) {
        sectionsFlow
            .collect(
                SectionsWrappingCollector(
                    collector,
                    instrumented
                )
            )
    }
}
