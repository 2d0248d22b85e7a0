/*
 * Tests the explore content view on its own, with no app or backend. A bare activity hosts the
 * inflated layout, and fake view models answer each call by method name. The fakes record taps and
 * search text into one list, so the final assertion checks both the calls and their order.
 */
package live.bunch.app.fragments.space

import android.app.Activity
import android.widget.TextView
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import live.bunch.group.video.chat.party.games.R
import live.bunch.unicorn.databinding.ViewExploreContentBinding
import live.bunch.viewmodel.fake
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.space.ExploreModuleViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The hub's explore page: sections under their titles, a tapped space opens, typed text searches. */
@RunWith(RobolectricTestRunner::class)
class ExploreContentTest {

    @Test
    fun publicSpacesShowUnderTheirTitleATappedRowOpensItsSpaceAndTypingSearches() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val content = ViewExploreContentBinding.bind(activity.layoutInflater.inflate(R.layout.view_explore_content, null))
        activity.setContentView(content.root)
        val calls = mutableListOf<String>()
        // Fakes dispatch on the called method's name; any name not listed answers an empty flow,
        // so those properties emit nothing.
        val space = fake<ExploreModuleViewModel.SpaceViewModel> { name, _ ->
            when (name) {
                "getDiffableKey" -> DiffableKey("beach")
                "getSpaceName" -> flowOf("Beach")
                "onSpaceTapped" -> calls.add("open beach").let { }
                else -> emptyFlow<Any>()
            }
        }
        // Any call other than getItems, such as the diffable key, answers the key "public".
        val section = fake<ExploreModuleViewModel.PublicSpacesSectionViewModel> { name, _ ->
            if (name == "getItems") flowOf(listOf(space)) else DiffableKey("public")
        }
        // `.let { }` turns the list add's Boolean into Unit for callbacks that return nothing.
        content.bind(fake<ExploreModuleViewModel> { name, args ->
            when (name) {
                "getSections" -> flowOf(listOf(section))
                "onSearchTermChanged" -> calls.add("search ${args[0]}").let { }
                else -> Unit
            }
        })
        // Posted binding work runs first. A measure and a 1080x1920 layout then create the rows,
        // and a second idle runs whatever that layout posts.
        ShadowLooper.idleMainLooper()
        content.itemsRecyclerView.measure(0, 0)
        content.itemsRecyclerView.layout(0, 0, 1080, 1920)
        ShadowLooper.idleMainLooper()

        // Row 0 is the section title, a plain TextView, and row 1 is the space.
        val rows = (0 until content.itemsRecyclerView.childCount).map { content.itemsRecyclerView.getChildAt(it) }
        assertEquals(activity.getString(R.string.public_spaces_section_title), (rows[0] as TextView).text.toString())
        assertEquals("Beach", rows[1].findViewById<TextView>(R.id.space_name_text_view)!!.text.toString())
        rows[1].performClick()
        content.searchEditText.setText("bea")
        // Only the tap and the typed text are recorded, in that order.
        assertEquals(listOf("open beach", "search bea"), calls)
    }
}
