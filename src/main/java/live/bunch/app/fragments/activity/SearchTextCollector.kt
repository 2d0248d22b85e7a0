/*
 * Maps each search term to the no-results message by passing it as the format argument of
 * search_no_results_for_x, via getString with the content binding.
 */
package live.bunch.app.fragments.activity

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.app.utils.getString
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.ViewSelectActivityContentBinding

class SearchTextCollector<T : String>(
    private val collector: FlowCollector<String>,
    private val binding: ViewSelectActivityContentBinding
) : FlowCollector<T>
{
    override suspend fun emit(value: T)
    {
        collector.emit(binding.getString(R.string.search_no_results_for_x, value))
    }
}
