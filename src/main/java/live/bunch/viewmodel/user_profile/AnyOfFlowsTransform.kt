/*
 * Reduces one array of the latest Boolean values to a single emission: true if any entry is true,
 * otherwise false, including for an empty array.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.FlowCollector

internal class AnyOfFlowsTransform : suspend (FlowCollector<Boolean>, Array<Boolean>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Boolean>,
        array: Array<Boolean>
    ) {
        var result = false

        for (value in array) {
            if (value) {
                result = true
                break
            }
        }

        collector.emit(result)
    }
}
