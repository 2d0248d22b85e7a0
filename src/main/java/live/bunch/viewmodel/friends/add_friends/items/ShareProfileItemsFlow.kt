package live.bunch.viewmodel.friends.add_friends.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each WhatsApp-installed value to the list of available share options.
internal class ShareProfileItemsFlow(private val flow: Flow<Boolean>, private val impl: ShareProfileItemViewModelImpl): Flow<List<ShareOptionItemViewModelImpl>> {

    /**
     * Cold flow: the upstream WhatsApp flow is collected only while this flow is collected.
     */
    override suspend fun collect(collector: FlowCollector<List<ShareOptionItemViewModelImpl>>) {

            flow.collect(ShareProfileItemsCollector(collector, impl))
    }

}
