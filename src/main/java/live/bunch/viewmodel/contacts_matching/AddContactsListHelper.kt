/*
 * Declares two flows of suggested contact items and a search-term change callback.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.Flow

interface AddContactsListHelper {
    val suggestedContactsList: Flow<List<Any>>
    val suggestedContactsListUnfiltered: Flow<List<Any>>
    fun onSearchTermChanged(searchTerm: String)
}
