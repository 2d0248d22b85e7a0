package live.bunch.app.fragments.activity

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import live.bunch.app.AppStartTest
import live.bunch.app.HostKeyStore
import live.bunch.app.MainApplication
import live.bunch.app.MainActivity
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.AdapterItemActivityNoResultsBinding
import live.bunch.viewmodel.activity.SelectActivityViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The select-activity sheet the party room opens: a search without games offers YouTube instead. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class SelectActivityFragmentTest {
    // The host's part as the start command does it: the backend stand-in, the manifest's
    // providers and the bound service.
    private val host = AppStartTest()

    @Before fun startHost() = host.startHost()

    @After fun stopHost() = host.stopHost()

    companion object {
        @JvmStatic @BeforeClass fun installKeyStore() = HostKeyStore.install()
    }

    private fun idle(until: () -> Boolean) {
        for (step in 1..50) {
            // The sheet's view is inflated on a background thread, in real time.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            if (until()) return
        }
    }

    @Test
    fun searchWithoutGamesShowsNoResultsAndItsButtonPicksYouTube() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val result = CoroutineScope(Dispatchers.Main).async {
            core().get<SelectActivityViewModel.Navigator>().navigateToSelectActivity()
        }
        fun sheet() = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager
            ?.fragments?.filterIsInstance<SelectActivityFragment>()?.firstOrNull()?.view
        idle { sheet()?.findViewById<TextView>(R.id.search_edit_text) != null }

        sheet()!!.findViewById<TextView>(R.id.search_edit_text)!!.text = "zzz"
        val list = sheet()!!.findViewById<RecyclerView>(R.id.items_recycler_view)!!
        fun noResults() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.no_results_text_view) != null }
            ?.let(AdapterItemActivityNoResultsBinding::bind)
        idle { noResults() != null }
        val row = noResults()!!
        assertEquals(activity.getString(R.string.select_activity_no_results, "zzz"), row.noResultsTextView.text.toString())

        row.searchYoutubeButton.performClick()
        idle { result.isCompleted }
        assertEquals(SelectActivityViewModel.Result.WatchYouTube, runBlocking { result.await() }.value)
    }
}
