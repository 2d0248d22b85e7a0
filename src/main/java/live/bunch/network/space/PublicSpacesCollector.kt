package live.bunch.network.space

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.space.v1.ListPublicSpacesResponse
import live.bunch.model.space.SpaceDetails
import live.bunch.network.toModel

// Converts each streamed response chunk into a list of model space details.
internal class PublicSpacesCollector<T : Any>(
        private val downstream: FlowCollector<List<SpaceDetails>>
) : FlowCollector<T> {

    /**
     * The cast throws ClassCastException if T is anything other than ListPublicSpacesResponse; the
     * type parameter is not checked.
     */
    override suspend fun emit(value: T) {
        val listChunk = value as ListPublicSpacesResponse
        // Each chunk is emitted as its own list, so an empty chunk yields an empty list
        // downstream.
        downstream.emit(listChunk.spaceDetailsList.map { it.toModel() })
    }
}
