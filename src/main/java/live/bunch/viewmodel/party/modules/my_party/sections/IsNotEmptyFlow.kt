/*
 * Turns a flow of party item lists into a Boolean flow that is true whenever the latest list has
 * items.
 */
package live.bunch.viewmodel.party.modules.my_party.sections

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.party.MyPartyModuleViewModel

class IsNotEmptyFlow(
    private val upstream: Flow<List<MyPartyModuleViewModel.MyPartyItemViewModel>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect starts a new collection of upstream and maps every list through
        // IsNotEmptyCollector.
        upstream.collect(IsNotEmptyCollector(collector))
    }

}
