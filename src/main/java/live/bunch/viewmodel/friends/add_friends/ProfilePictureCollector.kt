package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

/**
 * Forwards each ProfilePicture unchanged; exceptions from the downstream emit propagate to source.
 */
class ProfilePictureCollector(private val collector: FlowCollector<ProfilePicture>) : FlowCollector<ProfilePicture> {
    override suspend fun emit(value: ProfilePicture) {
        collector.emit(value)
    }
}
