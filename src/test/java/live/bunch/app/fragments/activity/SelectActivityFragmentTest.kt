/*
 * Drives two navigator calls from coroutines started on the main dispatcher and polls, through the
 * idle helpers, until the sheets they open have views to tap. Each navigator call is pending while
 * its sheet is up, and its Deferred completes only when the sheet hands back a choice, so every
 * test asserts that value after the final tap. The second test registers its own SearchRepository
 * in Koin before navigating, so the trending list it reads is the single video it builds.
 */
package live.bunch.app.fragments.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import live.bunch.app.AppStartTest
import live.bunch.app.HostedAppTest
import live.bunch.app.fragments.youtube.YouTubeInfoFragment
import live.bunch.app.fragments.youtube.YouTubeVideoSearchFragment
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.SearchRequestType
import live.bunch.model.SearchResponse
import live.bunch.model.Timestamp
import live.bunch.model.URL
import live.bunch.model.youtube.YouTubeChannelDetails
import live.bunch.model.youtube.YouTubeVideoDetails
import live.bunch.model.youtube.YouTubeVideoId
import live.bunch.network.ApiResult
import live.bunch.repository.search.SearchRepository
import live.bunch.unicorn.databinding.AdapterItemActivityNoResultsBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel
import live.bunch.viewmodel.youtube.YouTubeVideoSearchViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.component.get
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf

/**
 * The select-activity sheet the party room opens: a search without games offers YouTube instead;
 * and the YouTube search sheet that choice leads to, with its info sheet.
 */
class SelectActivityFragmentTest : HostedAppTest() {

    @Test
    fun searchWithoutGamesShowsNoResultsAndItsButtonPicksYouTube() {
        startApp()
        // Started with async so the test can drive the sheet while the call is still pending; the
        // Deferred later holds the picked result.
        val result = CoroutineScope(Dispatchers.Main).async {
            core().get<SelectActivityViewModel.Navigator>().navigateToSelectActivity()
        }
        // Looked up again on each call, because the fragment exists only after navigation has run
        // on the main looper.
        fun sheet() = shown<SelectActivityFragment>()
        idle { sheet()?.findViewById<TextView>(R.id.search_edit_text) != null }

        // A query expected to match no game, so the list falls back to its no-results row with
        // this text quoted in it.
        sheet()!!.findViewById<TextView>(R.id.search_edit_text)!!.text = "zzz"
        val list = sheet()!!.findViewById<RecyclerView>(R.id.items_recycler_view)!!
        // Scans the attached rows for the one holding the no-results text and binds it to reach
        // its typed fields; null until that row is laid out.
        fun noResults() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.no_results_text_view) != null }
            ?.let(AdapterItemActivityNoResultsBinding::bind)
        idle { noResults() != null }
        val row = noResults()!!
        // The expected text is the string resource formatted with the query, here "zzz".
        assertEquals(activity.getString(R.string.select_activity_no_results, "zzz"), row.noResultsTextView.text.toString())

        row.searchYoutubeButton.performClick()
        idleUntil("the activity picker's result") { result.isCompleted }
        // The Deferred is already complete, so runBlocking returns at once; value unwraps the
        // navigator's result.
        assertEquals(SelectActivityViewModel.Result.WatchYouTube, runBlocking { result.await() }.value)
    }

    /**
     * Needed for getCompleted, which the coroutines library marks experimental.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun youTubeSearchListsTrendingVideosItsInfoLeadsToYouTubesTermsAndATappedVideoIsTheResult() {
        startApp()
        // The host signs no one in, so the backend refuses searches: the sheet's data comes from here.
        val video = YouTubeVideoDetails(
            YouTubeVideoId("v1"), "Cats", "", URL("http://localhost/v1.png"),
            YouTubeChannelDetails("Channel", URL("http://localhost/c.png")), Timestamp(0), 1,
        )
        // The sheet resolves its SearchRepository after this, so it gets this object; search is
        // not expected to be called and throws if it is.
        loadKoinModules(module {
            single<SearchRepository> {
                object : SearchRepository {
                    override suspend fun search(query: String, type: SearchRequestType): ApiResult<SearchResponse> = throw NotImplementedError()
                    override suspend fun searchYouTubeVideos(query: String) = ApiResult.Success(emptyList<YouTubeVideoDetails>())
                    /**
                     * Trending is the only non-empty answer, so the sheet with no query lists
                     * exactly the "Cats" video.
                     */
                    override suspend fun getTrendingYouTubeVideos() = ApiResult.Success(listOf(video))
                }
            }
        })
        // A scope of its own, cancelled at the end so nothing started here outlives the test.
        val scope = MainScope()
        val result = scope.async { core().get<YouTubeVideoSearchViewModel.Navigator>().navigateToYouTubeVideoSearch() }
        fun sheet() = shown<YouTubeVideoSearchFragment>()
        // A video row is the first attached child holding a title view; null until the list has
        // bound one.
        fun videoRow(): View? = sheet()?.findViewById<RecyclerView>(R.id.items_recycler_view)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.title_view_view) != null }
        }
        idle { videoRow() != null }
        assertEquals(R.id.you_tube_video_search_fragment, activity.navController.currentDestination?.id)
        assertEquals("Cats", videoRow()!!.findViewById<TextView>(R.id.title_view_view)!!.text.toString())

        sheet()!!.findViewById<View>(R.id.info_button)!!.performClick()
        fun info() = shown<YouTubeInfoFragment>()
        idle { info() != null }
        info()!!.findViewById<View>(R.id.terms_of_service_button)!!.performClick()
        var opened: String? = null
        // nextStartedActivity removes the intent it returns, so the data string is captured in
        // opened as soon as it appears.
        idle { opened = shadowOf(activity).nextStartedActivity?.data?.toString(); opened != null }
        assertEquals("https://www.youtube.com/t/terms", opened)

        // The video row is tapped on the search sheet, so this waits until the info sheet has
        // given way to it again.
        idle { activity.navController.currentDestination?.id == R.id.you_tube_video_search_fragment }
        videoRow()!!.performClick()
        idleUntil("the video search's result") { result.isCompleted }
        // getCompleted throws unless the Deferred is done, which the wait just above guarantees.
        assertEquals(YouTubeVideoId("v1"), result.getCompleted().value)
        scope.cancel()
    }
}
