/*
 * Runs user search from one search term: each term change is collected latest-first, blank terms
 * clear the results at once, and non-blank terms wait 500 ms before a remote user search runs on a
 * named executor whose handler ignores CancellationException. The remote results and the term they
 * answered are kept in state flows. A pending flag and a filtered non-friend list are derived from
 * those flows. Friend and suggested-friend lists come from the friends repository for each term.
 */
package live.bunch.viewmodel.search

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import live.bunch.coroutines.cancelIfParentGetsCancelled
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.model.AccountId
import live.bunch.model.SearchRequestType
import live.bunch.network.requireSuccess
import live.bunch.repository.block.BlockRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.search.SearchRepository

/**
 * Text is debounced before search execution. Searches are executed on a [AsyncExecutorProvider].
 */
class UserSearchViewModelHelperImpl(
    private val friendsRepository: FriendsRepository,
    blockRepository: BlockRepository,
    private val searchRepository: SearchRepository,
    asyncExecutorProvider: AsyncExecutorProvider,
    scope: CoroutineScope,
) : UserSearchViewModelHelper {
    /**
     * Every derived flow starts from this single input, which setSearchTerm writes.
     */
    override val searchTerm = MutableStateFlow("")
    /**
     * Holds the term that the stored searchResponse answers, and isPendingSearchResults compares
     * it with searchTerm.
     */
    private val lastSearchResultsSearchTerm = MutableStateFlow("")
    private val searchResponse = MutableStateFlow(emptyList<AccountId>())
    private val searchExecutor =
        asyncExecutorProvider.newExecutor(
            "SearchUsers",
            SimpleErrorHandler { it is CancellationException },
        )

    init {
        scope.launch {
            // collectLatest cancels the previous term's delay when a new term arrives, and this is
            // what debounces the search; typing "a" and then "ab" within 500 ms searches only
            // "ab".
            searchTerm.collectLatest { term ->
                // Reset search results if no search term is present.
                if (term.isBlank()) {
                    // Setting this to the blank term makes isPendingSearchResults false straight
                    // away.
                    lastSearchResultsSearchTerm.value = term
                    searchResponse.emit(emptyList())
                } else {
                    delay(500)
                    val job =
                        searchExecutor.executeAsync {
                            val searchResponse =
                                searchRepository
                                    .search(term, SearchRequestType.USER).requireSuccess()
                            // The term is recorded only after requireSuccess returns, so the
                            // results still count as pending while the request is running.
                            lastSearchResultsSearchTerm.value = term
                            this@UserSearchViewModelHelperImpl.searchResponse.value =
                                searchResponse.result.userProfiles.map { it.id }
                        }
                    job.cancelIfParentGetsCancelled()
                }
            }
        }
    }

    /**
     * This is true while the latest term differs from the term of the stored results, for example
     * when "ab" has been typed but results for "a" are still shown.
     */
    override val isPendingSearchResults =
        combine(lastSearchResultsSearchTerm, searchTerm) { lastSearchResultsSearchTerm, searchTerm ->
            lastSearchResultsSearchTerm != searchTerm
        }

    override fun setSearchTerm(searchTerm: String) {
        this.searchTerm.value = searchTerm
    }

    /**
     * transformLatest drops the previous term's friend search when the term changes; the last list
     * is replayed to new subscribers, and the upstream runs only while there are subscribers.
     */
    override val friendResults: SharedFlow<List<AccountId>> =
        searchTerm
            .transformLatest { searchString ->
                emitAll(
                    if (searchString.isBlank()) {
                        flowOf(emptyList())
                    } else {
                        friendsRepository.searchFriends(searchString)
                    },
                )
            }.shareIn(scope, SharingStarted.WhileSubscribed(), 1)

    /**
     * Removes accounts found in friends and blocked accounts from the remote results; a null block
     * list filters out nothing.
     */
    override val nonFriendResults: SharedFlow<List<AccountId>> =
        combine(blockRepository.listBlockedAccounts().map { it?.map { it.blockedAccountId }?.toSet() },
            friendsRepository.friends,
            searchResponse) { blockedList, userAccountIdMap, searchResponse ->
            searchResponse.filter { it !in userAccountIdMap && blockedList?.contains(it) != true }
        }.shareIn(scope, SharingStarted.WhileSubscribed(), 1)

    /**
     * Switches per term like friendResults but isn't shared, so each collector starts its own
     * search.
     */
    override val suggestedFriendResults: Flow<List<AccountId>> =
        searchTerm
            .transformLatest { searchTerm ->
                emitAll(
                    if (searchTerm.isBlank()) {
                        flowOf(emptyList())
                    } else {
                        friendsRepository.searchSuggestedFriends(searchTerm)
                    },
                )
            }
}
