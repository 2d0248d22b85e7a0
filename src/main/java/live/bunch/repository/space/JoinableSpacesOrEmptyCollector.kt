package live.bunch.repository.space

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceDetails

// Replaces a missing list with an empty one before passing it on
class JoinableSpacesOrEmptyCollector(
    private val downstream: FlowCollector<List<SpaceDetails>>
)
    : FlowCollector<List<SpaceDetails>?> {
    override suspend fun emit(value: List<SpaceDetails>?) {
        // Downstream never receives null, while non-null lists pass through unchanged and in
        // order.
        downstream.emit(value?: emptyList())
    }

}
