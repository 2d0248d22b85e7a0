/*
 * Maps each Boolean from the upstream flow to a colour int and passes it downstream, resolving the
 * colour through the content binding's context each time a value is emitted.
 */
package live.bunch.app.fragments.activity

import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.app.utils.getContext
import live.bunch.palette.R
import live.bunch.unicorn.databinding.ViewSelectActivityContentBinding

internal class ShareActivityColorCollector(
    private val collector: FlowCollector<Int>,
    private val contentBinding: ViewSelectActivityContentBinding,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // True resolves to white and false to anchor_grey, the same pair used for the karaoke
        // item's title.
        val color = when (value) {
            true -> ContextCompat.getColor(contentBinding.getContext(), R.color.white)
            false -> ContextCompat.getColor(contentBinding.getContext(), R.color.anchor_grey)
        }
        collector.emit(color)
    }
}
