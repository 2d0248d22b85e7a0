/*
 * Casts each value to ProfilePicture? and forwards it; a value of another non-null type throws
 * ClassCastException.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

class ProfilePictureCollector<T>(
    private val collector: FlowCollector<ProfilePicture?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) = collector.emit(value as ProfilePicture?)
}
