/*
 * Chooses which Boolean stream to forward into a collector, based on a flag.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class SpecialMusicVisibleFlatMapLatest(private val viewModel: ViewStatusProfileViewModelImpl) {

    /**
     * When enabled, every value of IsMusicButtonSelectedMusicVisibleFlow is forwarded and the call
     * suspends until that flow ends or is cancelled. When disabled, one false is emitted.
     */
    suspend operator fun invoke(collector: FlowCollector<Boolean>, enabled: Boolean) {
        val flow = if (enabled) {
            IsMusicButtonSelectedMusicVisibleFlow(viewModel.userController.profileActivityUpdate)
        } else {
            flowOf(false)
        }
        collector.emitAll(flow)
    }
}
