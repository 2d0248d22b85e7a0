package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

// Passes each upstream value on to the downstream collector unchanged.
class ProfilePictureCollector(private val downstream: FlowCollector<ProfilePicture>) : FlowCollector<ProfilePicture> {

    /**
     * Values arrive in upstream order; suspending here holds upstream until downstream finishes,
     * and its exceptions propagate upstream.
     */
    override suspend fun emit(value: ProfilePicture) {
        downstream.emit(value)
    }
}
