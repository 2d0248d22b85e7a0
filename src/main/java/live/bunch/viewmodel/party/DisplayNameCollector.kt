/*
 * Forwards each emitted profile's display name to the downstream collector, turning a null profile
 * into a null name.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.UserProfile

internal class DisplayNameCollector(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<UserProfile?> {

    override suspend fun emit(value: UserProfile?) {
        downstream.emit(value?.displayName)
    }
}
