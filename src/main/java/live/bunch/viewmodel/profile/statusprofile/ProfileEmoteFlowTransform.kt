/*
 * Forwards every emote from the catalog repository's flow for the given id, or a single null when
 * the id is null.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.asset.Emote
import live.bunch.model.asset.EmoteId

// Resolve a nullable emote id to the emote asset flow (null id -> flowOf(null)).
internal class ProfileEmoteFlowTransform(private val viewModel: ViewStatusProfileViewModelImpl) {
    suspend fun transform(collector: FlowCollector<Emote?>, id: EmoteId?) {
        val source: Flow<Emote?> = if (id == null) flowOf(null) else viewModel.assetCatalogRepository.emote(id)
        // emitAll suspends until the source completes, so if the repository flow never ends, this
        // call never returns.
        collector.emitAll(source)
    }
}
