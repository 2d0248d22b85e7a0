/*
 * Signs in, starts the hosted app, then opens the backpack from the party room's button and taps a
 * listed item. Each step waits with idle, since the button, the list and the held view only appear
 * after asynchronous work on the main looper.
 */
package live.bunch.app.fragments.backpack

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import live.bunch.app.HostedAppTest
import live.bunch.app.fragments.party.PartyRoomFragment
import live.bunch.group.video.chat.party.games.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** The signed-in party room's backpack: its button opens the sheet, whose tapped item is then held. */
class BackpackScreenTest : HostedAppTest() {

    @Test
    fun theBackpackSheetListsTheItemsAndATappedOneIsHeldInPlaceOfTheButton() {
        signIn()
        startApp()
        fun room() = shown<PartyRoomFragment>()
        // The button shows once Unity has entered the space.
        idle { room()?.findViewById<View>(R.id.backpack_button)?.visibility == View.VISIBLE }

        room()!!.findViewById<View>(R.id.backpack_button)!!.performClick()
        fun items() = room()!!.findViewById<View>(R.id.bottom_card_container)!!.findViewById<RecyclerView>(R.id.items_recycler_view)
        // The list is looked up inside the bottom card container, so any other items list in the
        // room is not counted; exactly four rows are expected.
        idle { (items()?.childCount ?: 0) == 4 }
        val list = items()!!
        assertEquals(listOf("Beach Ball", "Dice", "Duel", "Flip Coin"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.backpack_item_label)!!.text.toString() })

        // The second row, "Dice" in the order asserted above.
        list.getChildAt(1).performClick()
        fun held() = room()!!.findViewById<View>(R.id.selected_backpack_container)!!
        idle { held().visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, held().visibility)
        // Holding an item swaps the button out: the held container shows and the backpack button
        // is gone.
        assertEquals(View.GONE, room()!!.findViewById<View>(R.id.backpack_button)!!.visibility)
    }
}
