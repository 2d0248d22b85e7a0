/*
 * Wraps a downstream collector so each emitted phone number is formatted into the
 * sent_to_phone_number string resource before being passed on.
 */
package live.bunch.app.fragments.contacts_matching

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R

class SentToPhoneCollector(
    private val collector: FlowCollector<String>,
    private val fragment: ContactsMatchingConfirmCodeFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collector.emit(fragment.getString(R.string.sent_to_phone_number, value))
    }
}
