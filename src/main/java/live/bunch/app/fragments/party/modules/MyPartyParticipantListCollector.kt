/*
 * Passes each upstream list through the fragment's toParticipantOrAdditionalList and forwards the
 * result downstream, so there is one emission per upstream value.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.app.fragments.party.modules.MyPartyModuleFragment.ParticipantOrAdditional

internal class MyPartyParticipantListCollector<T>(
    private val collector: FlowCollector<List<ParticipantOrAdditional>>,
    private val fragment: MyPartyModuleFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Only the List shape is checked by this cast, and the element types are left to the
        // fragment's conversion.
        val list = value as List<*>
        val transformed = fragment.toParticipantOrAdditionalList(list)
        collector.emit(transformed)
    }
}
