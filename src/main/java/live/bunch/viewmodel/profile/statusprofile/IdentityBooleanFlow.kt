/*
 * Wraps a Boolean flow and, on each collection, sends every upstream value unchanged through an
 * IdentityBooleanCollector.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IdentityBooleanFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            IdentityBooleanCollector<Boolean>(collector)
        )
    }
}
