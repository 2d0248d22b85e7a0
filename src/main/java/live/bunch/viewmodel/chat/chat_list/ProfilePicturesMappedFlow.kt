/*
 * Presents an untyped flow as a flow of profile-picture lists, collecting the upstream through a
 * collector that casts and copies each list.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.profile.DiffableProfilePicture

class ProfilePicturesMappedFlow(private val upstream: Flow<Any?>) :
    Flow<List<DiffableProfilePicture>> {
    override suspend fun collect(collector: FlowCollector<List<DiffableProfilePicture>>) {
        upstream.collect(ProfilePicturesMappedCollector(collector))
    }
}
