/*
 * Casts each untyped value to DiffableProfilePicture? and forwards it to the wrapped downstream
 * collector.
 */
package live.bunch.viewmodel.space.contextual_home

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.profile.DiffableProfilePicture

public class ProfilePictureMapCollector(
    private val downstream: FlowCollector<DiffableProfilePicture?>,
) : FlowCollector<Any?> {
  public override suspend fun emit(value: Any?) {
    // Null passes through, and other types throw ClassCastException.
    downstream.emit( value as DiffableProfilePicture?)
  }
}
