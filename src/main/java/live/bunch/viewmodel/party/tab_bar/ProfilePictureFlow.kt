/*
 * Routes a flow of nullable ProfilePicture values through ProfilePictureCollector, which casts
 * each one before it reaches the downstream collector.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

internal class ProfilePictureFlow(
    private val flow: Flow<ProfilePicture?>,
) : Flow<ProfilePicture?> {
    override suspend fun collect(collector: FlowCollector<ProfilePicture?>) {
        flow.collect(ProfilePictureCollector(collector))
    }
}
