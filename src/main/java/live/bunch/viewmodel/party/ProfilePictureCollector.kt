package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.profile.DiffableProfilePicture

// Passes each upstream value on to the downstream collector as a DiffableProfilePicture.
class ProfilePictureCollector<T>(
    private val downstream: FlowCollector<DiffableProfilePicture>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The value must be a non-null DiffableProfilePicture; anything else throws here and ends
        // the collection.
        downstream.emit(value as DiffableProfilePicture)
    }
}
