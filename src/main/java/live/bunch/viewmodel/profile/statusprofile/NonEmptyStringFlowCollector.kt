/*
 * Emits false for null or "" and true otherwise, so a single space " " still emits true.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyStringFlowCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) =
        downstream.emit(value.isNullOrEmpty().not())
}
