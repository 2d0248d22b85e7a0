/*
 * Casts each value to ProfilePicture? and emits it downstream; null is forwarded as is, and other
 * types make the cast throw.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

internal class ProfilePictureCollector(
    private val collector: FlowCollector<ProfilePicture?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val profilePicture = value as ProfilePicture?
        collector.emit(profilePicture)
    }
}
