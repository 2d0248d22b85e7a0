/*
 * Emits the upstream value as a string, or the title_your_home resource string read through the
 * binding when the value is null.
 */
package live.bunch.app.fragments.space

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.utils.getString
import live.bunch.unicorn.R
import live.bunch.unicorn.databinding.ViewExploreContentBinding

class ViewExploreModuleContentTitleCollector(
    private val collector: FlowCollector<String>,
    private val binding: ViewExploreContentBinding,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A non-null value that is not a String throws ClassCastException here.
        collector.emit(value as String? ?: binding.getString(R.string.title_your_home))
    }
}
