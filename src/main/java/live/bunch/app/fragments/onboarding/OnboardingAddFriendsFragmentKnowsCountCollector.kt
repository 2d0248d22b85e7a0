/*
 * Maps each upstream count to display text and forwards it downstream: a number gives the
 * knows-people string with that count, and null gives the from-your-contacts string.
 */
package live.bunch.app.fragments.onboarding

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.unicorn.R

class OnboardingAddFriendsFragmentKnowsCountCollector<T>(
    private val collector: FlowCollector<String>,
    private val fragment: OnboardingAddFriendsFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val toCollect = (value as Int?)?.let {
            fragment.getString(R.string.knows_x_people_on_bunch, it.toString())
        } ?: fragment.getString(R.string.from_your_contacts)
        collector.emit(toCollect)
    }

}
