package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

/**
 * Exposes an untyped source as Flow<ProfilePicture> without checking elements; a wrong element
 * type fails only once it is collected.
 */
class ProfilePictureFlow (
    private val source: Flow<*>
) : Flow<ProfilePicture> {

    override suspend fun collect(collector: FlowCollector<ProfilePicture>) {
        return source.collect (
            ProfilePictureFlowCollector ( collector )
        )
    }
}
