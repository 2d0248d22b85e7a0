/*
 * Declares the row contract for a matched contact: the same image, name, button state and add or
 * dismiss handlers as the local-contact form, but without a contact count.
 */
package live.bunch.viewmodel.contacts_matching.common

import kotlinx.coroutines.flow.Flow
import live.bunch.model.URL

interface CommonAddMatchedContactViewModel {
    /**
     * Image URL to preview the contact.
     */
    val contactImageUrl: Flow<URL?>

    /**
     * Name of the contact.
     */
    val contactName: Flow<String>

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
     * Triggers adding this contact as a Bunch friend.
     */
    fun onAddTapped()

    /**
     * Triggers dismissing this contact from the list of suggested contacts.
     */
    fun onDismissTapped()

    /**
     * There is no INVITE option here, so the button can only add the contact or show that a
     * request was sent.
     */
    enum class ActionStyle {
        ADD, REQUEST_SENT
    }
}
