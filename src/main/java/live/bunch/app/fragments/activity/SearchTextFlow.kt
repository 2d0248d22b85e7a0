/*
 * Presents a search-term flow as message text: every collect re-collects the source, and
 * SearchTextCollector formats each term before the caller's collector receives it.
 */
package live.bunch.app.fragments.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.unicorn.databinding.ViewSelectActivityContentBinding

class SearchTextFlow(
    private val source: Flow<String>,
    private val binding: ViewSelectActivityContentBinding
) : Flow<String>
{
    override suspend fun collect(collector: FlowCollector<String>)
    {
        source.collect(SearchTextCollector(collector, binding))
    }
}
