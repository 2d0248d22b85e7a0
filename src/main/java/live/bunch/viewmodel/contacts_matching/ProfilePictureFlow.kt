/*
 * Routes collection of a ProfilePicture flow through ProfilePictureFlowCollector, which casts each
 * value and forwards it unchanged to the caller's collector.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

class ProfilePictureFlow(private val source: Flow<ProfilePicture>): Flow<ProfilePicture> {
    override suspend fun collect(collector: FlowCollector<ProfilePicture>) {
        source.collect(ProfilePictureFlowCollector(collector))
    }
}
