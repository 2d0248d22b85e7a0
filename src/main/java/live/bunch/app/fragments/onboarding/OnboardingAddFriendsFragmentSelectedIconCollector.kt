/*
 * Turns each upstream Boolean into a drawable resource id and forwards it: true gives the selected
 * circle icon, false gives the deselected one.
 */
package live.bunch.app.fragments.onboarding

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.palette.R

class OnboardingAddFriendsFragmentSelectedIconCollector<T>(
    private val collector: FlowCollector<Int>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val toCollect = if (value as Boolean) {
            R.drawable.ic_bunch_circle_selected
        } else {
            R.drawable.ic_bunch_circle_deselected
        }
        collector.emit(toCollect)
    }

}
