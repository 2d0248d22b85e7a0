/*
 * Turns a flow of request counts into display text: every collect re-collects the source, and
 * FriendRequestCountCollector formats each count.
 */
package live.bunch.app.fragments.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.unicorn.databinding.ViewSelectActivityContentBinding

class FriendRequestCountFlow(
    private val source: Flow<Number>,
    private val binding: ViewSelectActivityContentBinding
) : Flow<String>
{
    override suspend fun collect(collector: FlowCollector<String>)
    {
        source.collect(FriendRequestCountCollector(collector, binding))
    }
}
