/*
 * Lets a ProfilePicture collector receive untyped values by casting each one to ProfilePicture,
 * and anything else, including null, throws at emit.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

class InvitedToPartyProfilePictureCollector(
    private val collector: FlowCollector<ProfilePicture>
): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) =
        collector.emit(value as ProfilePicture)
}
