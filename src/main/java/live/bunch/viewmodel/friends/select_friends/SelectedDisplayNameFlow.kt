/*
 * Exposes a String flow whose collection goes through SelectedDisplayNameCollector, passing each
 * name on unchanged.
 */
package live.bunch.viewmodel.friends.select_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedDisplayNameFlow(
    private val flow: Flow<String>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) =
        flow.collect(SelectedDisplayNameCollector(collector))
}
