/*
 * Exposes an untyped flow as Flow<ProfilePicture?>; each collect collects the upstream once, and
 * each value waits until the downstream emit returns.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

class ProfilePictureFlow(private val flow: Flow<*>) : Flow<ProfilePicture?> {

    override suspend fun collect(
        collector: FlowCollector<ProfilePicture?>
    ) = flow.collect(ProfilePictureCollector(collector))
}
