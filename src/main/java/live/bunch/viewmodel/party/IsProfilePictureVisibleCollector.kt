/*
 * Passes every Boolean straight to the downstream collector unchanged, with no filtering or
 * mapping.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class IsProfilePictureVisibleCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) =
        downstream.emit(value)
}
