/*
 * Adapts a string collector to upstream values, turning each value into a caption before passing
 * it downstream.
 */
package live.bunch.app.fragments.onboarding

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.unicorn.R

class KnownPeopleTextCollector<T>(
    private val collector: FlowCollector<String>,
    private val fragment: OnboardingAddFriendsFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(value.getKnownPeople())

    // The value is the number of people already known, or null when unknown.
    private fun T?.getKnownPeople(): String {
        // The cast expects Int or null. For example, 3 is formatted into the count string as "3",
        // while null falls back to the from-contacts caption.
        return (this as Int?)?.let {
            fragment.getString(R.string.knows_x_people_on_bunch, it.toString())
        } ?: fragment.getString(R.string.from_your_contacts)
    }
}
