package live.bunch.app.fragments.clubs

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.amplitude.experiment.Experiment
import com.amplitude.experiment.Variant
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import live.bunch.app.HostedAppTest
import live.bunch.app.fragments.party.PartyRoomFragment
import live.bunch.app.fragments.user_profile.BunchUserOptionsSettingsFragment
import live.bunch.backend.Account
import live.bunch.backend.Club
import live.bunch.backend.Space
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.clubs.ClubId
import live.bunch.model.v1.ClubIcon
import live.bunch.model.v1.ClubName
import live.bunch.model.v1.ClubProfile
import live.bunch.model.v1.ClubRole
import live.bunch.repository.metrics.ActiveExperiments
import live.bunch.model.v1.SpaceType
import live.bunch.viewmodel.clubs.ClubDetailsViewModel
import live.bunch.viewmodel.clubs.InviteClubMembersViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.component.get

/**
 * A club's details, opened through their navigator in the signed-in app, show the club; leaving
 * it through the settings' options and the confirm dialog takes the user out of it on the backend.
 * Its owner's invite screen lists her friends, and one invited is invited on the backend. Opened by
 * its owner from the top bar in the club's space, a member's row offers the three dots and the one
 * action their friendship gives: a wave invites the member, and remove from club removes her. Where
 * the deployment allows club creation, Explore offers it and a club made there is at the backend.
 */
class ClubScreenTest : HostedAppTest() {
    private val scope = MainScope()

    /** The club Chess, owned by [owner], with [member] where given. */
    private fun chess(owner: String, member: String? = null) {
        val profile = ClubProfile.newBuilder().setName(ClubName.newBuilder().setName("Chess").build())
            .setIcon(ClubIcon.newBuilder().setEmoji("\u265F").setColor("#7B61FF").build()).build()
        backend.state.clubs["chess"] = Club("chess", profile.toByteString(), owner).apply {
            members[owner] = ClubRole.CLUB_ROLE_OWNER.number
            member?.let { members[it] = ClubRole.CLUB_ROLE_MEMBER.number }
        }
    }

    @Test
    fun aMemberLeavesTheClubFromItsDetails() {
        val me = signIn()
        backend.state.accounts["sam"] = Account("sam", "Sam", live.bunch.model.v1.AccountType.ACCOUNT_TYPE_REGISTERED.number, 21)
        chess("sam", me.id)
        startApp()
        awaitScreen(R.id.party_fragment)

        core().get<ClubDetailsViewModel.Navigator>().navigateToClubDetails(ClubId("chess"))
        fun details() = shown<ClubDetailsFragment>()
        idle { details()?.findViewById<TextView>(R.id.club_name)?.text?.toString() == "Chess" }

        details()!!.findViewById<View>(R.id.settings_button)!!.performClick()
        fun options() = shown<ClubOptionsFragment>()
        idle { options()?.findViewById<View>(R.id.leave_club) != null }
        options()!!.findViewById<View>(R.id.leave_club)!!.performClick()
        val leave = activity.getString(R.string.common_confirm_leave)
        fun confirm() = shown<ConfirmLeaveClubFragment>()?.withText(leave)
        idle { confirm() != null }
        confirm()!!.performClick()
        idle { me.id !in backend.state.clubs.getValue("chess").members }
        assertTrue(me.id !in backend.state.clubs.getValue("chess").members)
        scope.cancel()
    }

    @Test
    fun theOwnersInviteScreenListsHerFriendsAndInvitesOne() {
        val me = signIn()
        friend(me, "bo", "Bo")
        friend(me, "cy", "Cy")
        chess(me.id)
        startApp()
        awaitScreen(R.id.party_fragment)

        core().get<InviteClubMembersViewModel.Navigator>().navigateToInviteClubMembers(ClubId("chess"))
        awaitScreen(R.id.invite_club_members_fragment, R.id.recycler_view)
        fun rows() = view<RecyclerView>(R.id.recycler_view).let { list -> (0 until list.childCount).map(list::getChildAt) }
        fun friendRows() = rows().filter { it.findViewById<View>(R.id.invite_button) != null }
        idleUntil("both friends") { friendRows().map { it.findViewById<TextView>(R.id.display_name_text_view)!!.text.toString() }.sorted() == listOf("Bo", "Cy") }
        assertEquals(activity.getString(R.string.friends_section_title), (rows().first() as TextView).text.toString())

        val bo = friendRows().first { it.findViewById<TextView>(R.id.display_name_text_view)!!.text.toString() == "Bo" }
        tap(bo.findViewById<View>(R.id.invite_button)!!)
        idleUntil("Bo's invitation") { backend.state.clubs.getValue("chess").invitations["bo"] == me.id }
    }

    @After fun clearExperiments() = Experiment.assignments.clear()

    @Test
    fun aClubMadeFromExploresCarouselIsAtTheBackendWithItsNameAndIcon() {
        Experiment.assignments[ActiveExperiments.CLUB_CREATION_ALLOWLIST.id.key] = Variant("allowed")
        val me = signIn()
        chess(me.id)
        startApp()
        awaitScreen(R.id.party_fragment)
        // Explore, the second item of the room's tab bar; her clubs' carousel ends with a new club.
        tap(shown<PartyRoomFragment>()!!.findViewById<ViewGroup>(R.id.rounded_tab_bar)!!.getChildAt(1))
        val newClub = activity.getString(R.string.clubs_new_club_header)
        fun newClubItem(): View? {
            val list = screen()?.findViewById<RecyclerView>(R.id.items_recycler_view) ?: return null
            // Scrolled down to her clubs' carousel, the list's last row, as a user scrolls.
            list.layOutAt((list.adapter?.itemCount ?: 0) - 1)
            val clubs = list.findViewById<RecyclerView>(R.id.clubs_recycler_view) ?: return null
            return (0 until clubs.childCount).map(clubs::getChildAt).firstOrNull { it.withText(newClub) != null }
        }
        idleUntil("the new club item") { newClubItem() != null }
        tap(newClubItem()!!)

        awaitScreen(R.id.create_club_fragment)
        view<EditText>(R.id.club_name_edit_text).setText("Go players")
        // The icon as the screen shows it before saving: the club rows Explore binds later share its drawable's colour.
        val icon = view<TextView>(R.id.club_logo_image)
        val emoji = icon.text.toString()
        val colour = (icon.background as GradientDrawable).color!!.defaultColor
        tap(view<View>(R.id.save_changes_button))
        fun made() = backend.state.clubs.values.map { ClubProfile.getDefaultInstance().parserForType.parseFrom(it.profile) }.firstOrNull { it.name.name == "Go players" }
        idleUntil("the club at the backend") { made() != null }
        assertEquals(emoji, made()!!.icon.emoji)
        assertEquals(colour, Color.parseColor(made()!!.icon.color))
    }

    @Test
    fun theOwnerWavesAtAMemberFromHerRowAndRemovesHerThroughItsThreeDots() {
        val me = signIn()
        val pia = friend(me, "pia", "Pia Sorensen")
        chess(me.id, pia.id)
        // Ana is in her party in the club's space, where the app restores her.
        val space = Space("chess-space", SpaceType.SPACE_TYPE_CLUB, "Chess", me.id, "chess")
        backend.state.clubs.getValue("chess").spaceId = space.id
        val party = seat(space, "chess-party", me)
        startApp()
        awaitScreen(R.id.party_fragment)

        // The top bar names the club's space once the app is in it; its invite button opens the club.
        idleUntil("the club's space") { screen()?.withText("Chess")?.isShown == true }
        tap(screen()!!.views().first { it.id == R.id.invite_friends_top_button && it.isShown })
        fun row(name: String) = shown<ClubDetailsFragment>()?.findViewById<RecyclerView>(R.id.club_details_recycler_view)
            ?.children?.firstOrNull { it.findViewById<TextView>(R.id.name)?.text?.toString() == name }
        fun View.shows(id: Int) = findViewById<View>(id)!!.isShown
        idleUntil("Pia's wave") { row("Pia Sorensen")?.shows(R.id.wave_button) == true && row("Ana") != null }
        assertTrue(row("Pia Sorensen")!!.shows(R.id.three_dot_button))
        assertFalse(row("Pia Sorensen")!!.shows(R.id.knock_button) || row("Pia Sorensen")!!.shows(R.id.join_button))
        assertFalse(row("Ana")!!.shows(R.id.three_dot_button))

        tap(row("Pia Sorensen")!!.findViewById<View>(R.id.wave_button)!!)
        idleUntil("Pia let into Ana's party") { pia.id in party.admitted }

        tap(row("Pia Sorensen")!!.findViewById<View>(R.id.three_dot_button)!!)
        // The sheet's and the dialog's buttons are tapped once laid out, as a user sees them.
        fun View?.laidOut() = this?.let { it.isShown && !it.isLayoutRequested } == true
        fun remove() = shown<BunchUserOptionsSettingsFragment>()?.findViewById<View>(R.id.remove_from_club_button)
        idleUntil("remove from club") { remove().laidOut() }
        tap(remove()!!)
        fun confirm() = shown<ConfirmRemoveClubMemberFragment>()?.withText(activity.getString(R.string.common_confirm_remove))
        idleUntil("confirm remove") { confirm().laidOut() }
        tap(confirm()!!)
        idleUntil("Pia out of the club") { pia.id !in backend.state.clubs.getValue("chess").members }
    }
}
