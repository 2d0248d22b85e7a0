/*
 * Wraps an Int flow so that each collect call builds a fresh collector around the caller's
 * collector and collects the upstream through it.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A Flow that passes every upstream value on unchanged
 * through a [ContactsOnBunchCountFlowCollector].
 */
class ContactsOnBunchCountFlow(private val upstream: Flow<Int>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        // Suspends until the upstream completes, and exceptions from upstream or downstream
        // propagate out of collect.
        upstream.collect(
            collector = ContactsOnBunchCountFlowCollector(collector)
        )
    }
}
