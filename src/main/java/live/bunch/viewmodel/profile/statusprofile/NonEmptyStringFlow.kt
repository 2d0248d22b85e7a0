/*
 * Maps each upstream string to a Boolean that is true when the string is non-null and non-empty,
 * by wrapping the downstream collector in a NonEmptyStringFlowCollector on every collect.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that emits true when the upstream string is neither null nor empty
 *
 * @property upstream string flow
 */
class NonEmptyStringFlow(private val upstream: Flow<String?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(
            NonEmptyStringFlowCollector(
                collector
            )
        )
}
