package live.bunch.viewmodel.lists

/**
 * A list row that fetches the next page of its section when shown.
 */
interface ListLoadMoreItemViewModel {
    suspend fun loadMore()
}
