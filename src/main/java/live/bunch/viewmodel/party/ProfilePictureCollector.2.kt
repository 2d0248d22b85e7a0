package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class ProfilePictureCollector<T>(private val collector: FlowCollector<ProfilePicture>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked at construction: a non-ProfilePicture value throws ClassCastException here,
        // ending collection.
        return collector.emit(value as ProfilePicture)
    }
}
