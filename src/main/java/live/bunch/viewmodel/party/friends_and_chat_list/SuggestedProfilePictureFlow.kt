/*
 * Relays a flow of ProfilePicture values without changing them; each collect call builds its own
 * SuggestedProfilePictureCollector around the given collector and collects upstream through it.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class SuggestedProfilePictureFlow(
    private val upstream: Flow<ProfilePicture>
) : Flow<ProfilePicture> {
    override suspend fun collect(collector: FlowCollector<ProfilePicture>) {
        upstream.collect(
            SuggestedProfilePictureCollector(collector)
        )
    }
}
