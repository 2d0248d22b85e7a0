/*
 * Exposes an untyped upstream as a flow of nullable profile pictures by collecting it through a
 * new SelectedFriendProfilePictureCollector on each collection.
 */
package live.bunch.viewmodel.friends.select_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

class SelectedFriendProfilePictureFlow(
    private val upstream: Flow<Any?>
) : Flow<ProfilePicture?> {

    override suspend fun collect(collector: FlowCollector<ProfilePicture?>) {
        upstream.collect(SelectedFriendProfilePictureCollector(collector))
    }
}
