/*
 * Chooses which URL stream to forward into a collector, based on a flag.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.URL

class SpecialUrlFlatMapLatest(private val viewModel: ViewStatusProfileViewModelImpl) {

    /**
     * When enabled, emitAll suspends until the artwork flow ends or is cancelled. When disabled, a
     * single null is emitted and the call returns.
     */
    suspend operator fun invoke(collector: FlowCollector<URL?>, enabled: Boolean) {
        val flow = if (enabled) {
            CurrentSongArtworkUrlFlow(viewModel.userController.profileActivityUpdate)
        } else {
            flowOf(null)
        }
        collector.emitAll(flow)
    }
}
