package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

/**
 * Re-types a Flow<T> as Flow<ProfilePicture>; no check at wrap time, each element is cast when
 * emitted.
 */
class ProfilePictureFlow<T>(private val source: Flow<T>) : Flow<ProfilePicture> {
    override suspend fun collect(collector: FlowCollector<ProfilePicture>) {
        return source.collect(ProfilePictureCollector(collector))
    }
}
