package live.bunch.app.fragments.space

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import live.bunch.app.fragments.party.room.PartyRoomHostedTest
import live.bunch.backend.Club
import live.bunch.backend.Space
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.v1.ClubIcon
import live.bunch.model.v1.ClubName
import live.bunch.model.v1.ClubProfile
import live.bunch.model.v1.ClubRole
import live.bunch.model.v1.SpaceType
import live.bunch.viewmodel.space.ExploreModuleViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.component.get

/**
 * Explore as the top bar's exit opens it for a user alone at home (job 14): each kind of row is
 * bound, her home, her clubs' carousel under its header and the public spaces under theirs, and a
 * typed code brings the join-by-code row.
 */
class ExploreModuleScreenTest : PartyRoomHostedTest() {

    /**
     * What each row of the explore list is, scrolled into view in turn as a user scrolls: a
     * header's title, a space, a carousel's clubs or the join-by-code button.
     */
    private fun rows(): List<String> {
        val list = screen()?.findViewById<RecyclerView>(R.id.items_recycler_view) ?: return emptyList()
        return (0 until (list.adapter?.itemCount ?: 0)).map { position ->
            list.layOutAt(position)
            val row = list.findViewHolderForAdapterPosition(position)!!.itemView
            val space = row.findViewById<TextView>(R.id.space_name_text_view)
            val clubs = row.findViewById<RecyclerView>(R.id.clubs_recycler_view)
            when {
                space != null -> "space ${space.text}"
                clubs != null -> "clubs " + clubs.views().mapNotNull { (it.takeIf { it.id == R.id.club_name_text_view } as TextView?)?.text }.joinToString()
                row is Button -> "join by code"
                else -> row.views().filterIsInstance<TextView>().first().text.toString()
            }
        }
    }

    @Test
    fun exploreBindsTheHomeTheClubCarouselThePublicSpacesAndJoinByCode() {
        backend.state.spaces["beach"] = Space("beach", SpaceType.SPACE_TYPE_PUBLIC, "Beach", null, null)
        val profile = ClubProfile.newBuilder().setName(ClubName.newBuilder().setName("Chess").build())
            .setIcon(ClubIcon.newBuilder().setEmoji("\u265F").setColor("#7B61FF").build()).build()
        backend.state.clubs["chess"] = Club("chess", profile.toByteString(), account.id).apply {
            members[account.id] = ClubRole.CLUB_ROLE_OWNER.number
        }
        startInPartyRoom()

        // As the top bar's exit does for a user alone at home.
        core().get<ExploreModuleViewModel.Navigator>().navigateToExploreModule()
        awaitScreen(R.id.explore_module_fragment)
        // Her own home shows no name.
        val shown = listOf("space ", activity.getString(R.string.clubs_your_clubs), "clubs Chess",
            activity.getString(R.string.public_spaces_section_title), "space Beach")
        idle { rows().filter { it in shown } == shown }
        assertEquals(shown, rows().filter { it in shown })

        view<EditText>(R.id.search_edit_text).setText("zz")
        idle { "join by code" in rows() }
        assertEquals("join by code", rows().last())
    }
}
