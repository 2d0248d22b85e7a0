/*
 * Casts each received value to ProfilePicture or null and forwards it downstream; a value of any
 * other type makes the cast throw.
 */
package live.bunch.viewmodel.friends.select_friends

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.ProfilePicture

public class ProfilePictureMapCollector<T>(
  private val downstream: FlowCollector<ProfilePicture?>,
) : FlowCollector<T> {
  override suspend fun emit(`value`: T) = downstream.emit(value as ProfilePicture?)
}
