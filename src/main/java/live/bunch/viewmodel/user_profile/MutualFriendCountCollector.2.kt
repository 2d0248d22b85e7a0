package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

class MutualFriendCountCollector(private val downstream: FlowCollector<Int>) : FlowCollector<Any?> {
    /**
     * Long or Double narrow via toInt: 2.9 becomes 2; null throws.
     */
    override suspend fun emit(value: Any?) { downstream.emit((value as Number).toInt()) }
}
