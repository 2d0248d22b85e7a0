/*
 * Casts each emitted value to ProfilePicture and forwards it to the wrapped collector. A value of
 * another type makes the cast throw.
 */
package live.bunch.viewmodel.friends

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

public class ProfilePictureFlowCollector<T>(
    private val collector: FlowCollector<ProfilePicture>,
) : FlowCollector<T> {
    override suspend fun emit(`value`: T): Unit = collector.emit(value = `value` as ProfilePicture)

}
