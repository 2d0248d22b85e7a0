/*
 * Presents an untyped source flow as a Flow of ProfilePicture, with the casting done by
 * SuggestedFriendsPartyItemProfilePictureCollector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

class SuggestedFriendsPartyItemProfilePictureFlow(private val source: Flow<Any?>) : Flow<ProfilePicture> {
    override suspend fun collect(collector: FlowCollector<ProfilePicture>) {
        // Each collect call starts a fresh collection of source, and a value of the wrong type
        // fails at the point it is emitted.
        source.collect(SuggestedFriendsPartyItemProfilePictureCollector(collector))
    }
}
