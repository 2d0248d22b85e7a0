/*
 * Passes each emitted Boolean straight to the wrapped collector without changing or filtering it.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

class IdentityBooleanCollector<in T>(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collector.emit(value)
    }
}
