/*
 * Sits between an upstream list of participant view models and a downstream collector. It replaces
 * each participant with a wrapped copy built from the shared metrics object, keeping the list's
 * order and size.
 */
package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

/**
 * The metrics' tracker, instance id and path are read again at each emission rather than captured
 * here.
 */
internal class VisibleParticipantsCollector<T>(
    private val collector: FlowCollector<List<PictureInPictureViewModel.ParticipantViewModel>>,
    private val metrics: PictureInPictureViewModelWithMetrics
) : FlowCollector<T> {
    // Wraps every participant with the metrics' tracker, instance id and path before emitting.
    override suspend fun emit(value: T) {
        // The cast cannot check element types, so the when below does that per element. A
        // participant of another type throws and aborts the whole emission. An empty list is
        // emitted as an empty list.
        @Suppress("UNCHECKED_CAST")
        collector.emit((value as List<PictureInPictureViewModel.ParticipantViewModel>).map { participant ->
            when (participant) {
                is PictureInPictureViewModel.SelfParticipantViewModel -> participant.wrapViewModel(
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path
                )
                is PictureInPictureViewModel.RemoteParticipantViewModel -> participant.wrapViewModel(
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path
                )
                else -> throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.pip.PictureInPictureViewModel.SelfParticipantViewModel, live.bunch.viewmodel.pip.PictureInPictureViewModel.RemoteParticipantViewModel].")
            }
        })
    }
}
