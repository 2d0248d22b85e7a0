/*
 * Forwards each PartyDetails downstream as whether its privacy mode is locked; a null party or
 * null privacy mode yields false.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.PartyDetails

internal class LockedCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<PartyDetails?> {
    override suspend fun emit(value: PartyDetails?) {
        collector.emit(value?.privacyMode?.isLocked ?: false)
    }
}
