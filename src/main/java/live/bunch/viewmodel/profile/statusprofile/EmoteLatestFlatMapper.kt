/*
 * Sends every emote that the repository flow emits for an ID into the collector, or a single null
 * when the ID is null.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.asset.Emote
import live.bunch.model.asset.EmoteId

class EmoteLatestFlatMapper(
    private val viewModel: StatusProfileViewModelImpl
) {

    suspend operator fun invoke(
        collector: FlowCollector<Emote?>,
        emoteId: EmoteId?
    ) {
        // emitAll returns only after the chosen flow completes.
        collector.emitAll(
            if (emoteId == null) flowOf(null) else viewModel.assetCatalogRepository.emote(emoteId)
        )
    }
}
