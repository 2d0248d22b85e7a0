/*
 * Wraps a downstream string collector and rewrites each value through the fragment's string
 * resources before passing it on.
 */
package live.bunch.app.fragments.friends

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R

class ContactsSubtitleCollector(
    private val collector: FlowCollector<String>,
    private val fragment: AddFriendsModalFragment,
) : FlowCollector<String> {

    /**
     * The incoming string becomes the only format argument of as_x_in_your_contacts.
     */
    override suspend fun emit(value: String) {
        collector.emit(fragment.getString(
            R.string.as_x_in_your_contacts, value))
    }
}
