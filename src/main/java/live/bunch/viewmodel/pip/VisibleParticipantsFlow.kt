/*
 * Wraps a participant-list flow so that collectors receive participants already wrapped with the
 * given metrics.
 */
package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VisibleParticipantsFlow(
    private val upstream: Flow<List<PictureInPictureViewModel.ParticipantViewModel>>,
    private val metrics: PictureInPictureViewModelWithMetrics
) : Flow<List<PictureInPictureViewModel.ParticipantViewModel>> {
    /**
     * Each collect call builds a fresh collector around the caller's, sharing one metrics object.
     */
    override suspend fun collect(collector: FlowCollector<List<PictureInPictureViewModel.ParticipantViewModel>>) = upstream.collect(
        VisibleParticipantsCollector(collector, metrics)
    )
}
