package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

// Passes each upstream value on to the downstream collector as a URL.
class GameIconUrlCollector<T>(
    private val downstream: FlowCollector<URL>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The value must be a non-null URL, or this cast throws and ends the collection.
        downstream.emit(value as URL)
    }
}
