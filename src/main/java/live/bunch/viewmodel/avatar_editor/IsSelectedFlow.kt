/*
 * Exposes a Boolean flow whose collection routes every value through IsSelectedCollector, leaving
 * values unchanged.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsSelectedFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(IsSelectedCollector(collector))
    }
}
