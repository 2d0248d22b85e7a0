/*
 * Builds SearchVideosSectionViewModelImpl over a search-term state flow and a SearchRepository
 * that records each YouTube query and always returns one video. With "ca", 400 ms of virtual time
 * leaves a single no-results item and no query. After switching to "cat" and another 400 ms, the
 * single item is a video and "cat" is the only query ever sent.
 */
package live.bunch.viewmodel.youtube

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.model.SearchRequestType
import live.bunch.model.SearchResponse
import live.bunch.model.Timestamp
import live.bunch.model.URL
import live.bunch.model.youtube.YouTubeChannelDetails
import live.bunch.model.youtube.YouTubeVideoDetails
import live.bunch.model.youtube.YouTubeVideoId
import live.bunch.network.ApiResult
import live.bunch.repository.search.SearchRepository
import live.bunch.viewmodel.testExecutorProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module

class YouTubeSearchTest {

    private val video = YouTubeVideoDetails(
        YouTubeVideoId("v1"), "Cats", "", URL("http://localhost/v1.png"),
        YouTubeChannelDetails("Channel", URL("http://localhost/c.png")), Timestamp(0), 1,
    )
    private val queries = mutableListOf<String>()

    private val search = object : SearchRepository {
        override suspend fun search(query: String, type: SearchRequestType): ApiResult<SearchResponse> = throw NotImplementedError()
        // Records the query only after building the success, so queries lists every YouTube search
        // the section made.
        override suspend fun searchYouTubeVideos(query: String) = ApiResult.Success(listOf(video)).also { queries += query }
        override suspend fun getTrendingYouTubeVideos(): ApiResult<List<YouTubeVideoDetails>> = ApiResult.Success(emptyList())
    }

    @Test
    fun `a term of three letters searches YouTube, a shorter one shows no results without asking`() = runTest {
        val koin = koinApplication {
            modules(module {
                single<SearchRepository> { search }
                // backgroundScope is cancelled when runTest ends, so the section's collectors do
                // not keep the test alive.
                single<CoroutineScope> { backgroundScope }
                single<AsyncExecutorProvider> { testExecutorProvider(backgroundScope) }
            })
        }.koin
        val term = MutableStateFlow("ca")
        val section = SearchVideosSectionViewModelImpl(koin.scopeRegistry.rootScope, term)

        // advanceTimeBy moves the virtual clock but leaves tasks due at exactly the new time
        // unrun, and runCurrent runs them.
        advanceTimeBy(400); runCurrent()
        assertTrue(section.items.first().single() is NoResultsItemViewModelImpl)

        term.value = "cat"
        advanceTimeBy(400); runCurrent()
        assertTrue(section.items.first().single() is YouTubeVideoItemViewModelImpl)
        // The two-letter term never reached the repository.
        assertEquals(listOf("cat"), queries)
    }
}
