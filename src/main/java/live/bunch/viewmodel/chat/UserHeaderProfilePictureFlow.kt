/*
 * Presents an untyped upstream flow as a ProfilePicture flow, and nothing is cast until collect
 * wraps the downstream collector.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class UserHeaderProfilePictureFlow(
    private val flow: Flow<Any?>,
) : Flow<ProfilePicture> {
    override suspend fun collect(collector: FlowCollector<ProfilePicture>) {
        flow.collect(UserHeaderProfilePictureFlowCollector(collector))
    }
}
