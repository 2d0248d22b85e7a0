/*
 * Exposes an untyped flow as a flow of nullable ProfilePicture values.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

class ProfilePictureMapFlow(
    private val flow: Flow<Any?>
) : Flow<ProfilePicture?> {
    /**
     * Each call starts a new collection of the source, passing every value through a
     * ProfilePictureMapCollector.
     */
    override suspend fun collect(collector: FlowCollector<ProfilePicture?>) =
        flow.collect(ProfilePictureMapCollector(collector))
}
