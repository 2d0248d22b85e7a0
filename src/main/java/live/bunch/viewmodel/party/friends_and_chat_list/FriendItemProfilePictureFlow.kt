/*
 * Adapts an untyped upstream flow into nullable DiffableProfilePicture values by collecting it
 * through a FriendItemProfilePictureCollector wrapped around each downstream collector.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.profile.DiffableProfilePicture

class FriendItemProfilePictureFlow(
    private val upstream: Flow<@JvmWildcard Any?>
) : Flow<DiffableProfilePicture?> {

    override suspend fun collect(collector: FlowCollector<DiffableProfilePicture?>) {
        upstream.collect(FriendItemProfilePictureCollector(collector))
    }
}
