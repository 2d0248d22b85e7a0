package live.bunch.viewmodel.search

import kotlinx.coroutines.flow.Flow

import live.bunch.model.AccountId

interface UserSearchViewModelHelper {
    /**
     * Updates the term that the result flows below are derived from.
     */
    fun setSearchTerm(searchTerm: String)

    fun getSearchTerm() : Flow<String>

    fun getFriendResults() : Flow<List<AccountId>>

    fun getSuggestedFriendResults() : Flow<List<AccountId>>

    fun getNonFriendResults(): Flow<List<AccountId>>

    /**
     * True while results for the current term have not yet been delivered.
     */
    fun isPendingSearchResults(): Flow<Boolean>
}
