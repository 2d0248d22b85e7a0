/*
 * Declares what a suggested local-contact row exposes to the UI: its image and name, the action
 * button's style, enabled and loading state, a count of contacts on the app, and handlers for
 * adding or dismissing the contact.
 */
package live.bunch.viewmodel.contacts_matching.common

import kotlinx.coroutines.flow.Flow
import live.bunch.model.URL

interface CommonAddLocalContactViewModel {
    /**
     * Image URL to preview the contact.
     */
    val contactImageUrl: Flow<URL?>

    /**
     * Name of the contact.
     */
    val contactName: Flow<String>

    /**
     * Picks which of the three button variants below is shown.
     */
    val actionStyle: Flow<ActionStyle>

    /**
     * Whether the main action button should be enabled or not.
     */
    val isActionButtonEnabled: Flow<Boolean>

    /**
     * Whether the main action button should be displaying loading or not.
     */
    val isActionButtonLoading: Flow<Boolean>

    /**
     * Number of contacts on Bunch.
     */
    val contactsOnBunchCount: Flow<Int>

    /**
     * Triggers adding this contact as a Bunch friend.
     */
    fun onAddTapped()

    /**
     * Triggers dismissing this contact from the list of suggested contacts.
     */
    fun onDismissTapped()

    /**
     * Local contacts can be added or invited, or can show a sent request.
     */
    enum class ActionStyle {
        ADD,
        INVITE,
        REQUEST_SENT
    }
}
