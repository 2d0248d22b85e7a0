/*
 * Contract for user search: callers set a term, then observe the term, the friend, suggested and
 * non-friend result ids, and the pending state as flows.
 */
package live.bunch.viewmodel.search

import kotlinx.coroutines.flow.Flow

import live.bunch.model.AccountId

interface UserSearchViewModelHelper {
    fun setSearchTerm(searchTerm: String)

    val searchTerm: Flow<String>

    val friendResults: Flow<List<AccountId>>

    val suggestedFriendResults: Flow<List<AccountId>>

    val nonFriendResults: Flow<List<AccountId>>

    val isPendingSearchResults: Flow<Boolean>
}
