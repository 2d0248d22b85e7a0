/*
 * Wraps an Int collector so each upstream value, which must be a Boolean, is emitted as the
 * selected or deselected circle drawable id.
 */
package live.bunch.app.fragments.onboarding

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.palette.R

class SelectedCheckboxIconCollector<T>(
    private val collector: FlowCollector<Int>
) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(value.getCheckboxIconRes())

    private fun T.getCheckboxIconRes(): Int =
        if (this as Boolean) R.drawable.ic_bunch_circle_selected
        else R.drawable.ic_bunch_circle_deselected
}
