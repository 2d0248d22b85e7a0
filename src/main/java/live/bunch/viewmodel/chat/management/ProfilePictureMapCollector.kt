/*
 * Hands each upstream value, cast to ProfilePicture, to the wrapped collector in arrival order.
 */
package live.bunch.viewmodel.chat.management

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.ProfilePicture

class ProfilePictureMapCollector<T>(
  private val collector: FlowCollector<ProfilePicture>
) : FlowCollector<T> {
  override suspend fun emit(value: T) = collector.emit(value as ProfilePicture)
}
