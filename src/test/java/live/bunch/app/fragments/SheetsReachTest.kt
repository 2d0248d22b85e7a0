/*
 * Signs a user in, seats a friend in the friend's home party, opens sheets through the app's own
 * navigators and checks every shown clickable view under them with `reachable()`. The first test
 * covers the direct chat, club details and invite friends sheets. The second taps the room's
 * backpack button and opens the party modal of the "invited to party" type. Each sheet is first
 * waited for until its data shows, so the check runs on a filled layout, not an empty one.
 */
package live.bunch.app.fragments

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import live.bunch.app.HostedAppTest
import live.bunch.app.fragments.chat.ChatFragment
import live.bunch.app.fragments.clubs.ClubDetailsFragment
import live.bunch.app.fragments.friends.InviteFriendsModalFragment
import live.bunch.app.fragments.party.PartyModalFragment
import live.bunch.app.fragments.party.PartyRoomFragment
import live.bunch.backend.Account
import live.bunch.backend.Club
import live.bunch.backend.Party
import live.bunch.backend.Space
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.model.chat.ChatId
import live.bunch.model.clubs.ClubId
import live.bunch.model.v1.ClubName
import live.bunch.model.v1.ClubProfile
import live.bunch.model.v1.ClubRole
import live.bunch.model.v1.SpaceType
import live.bunch.viewmodel.chat.DirectChatViewModel
import live.bunch.viewmodel.clubs.ClubDetailsViewModel
import live.bunch.viewmodel.friends.invite_friends.InviteFriendsModalViewModel
import live.bunch.viewmodel.party.PartyModalType
import live.bunch.viewmodel.party.PartyModalViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.component.get

/**
 * The main sheets, opened in the signed-in app as their navigators open them, show each control a
 * user taps with a size and inside the window.
 */
class SheetsReachTest : HostedAppTest() {

    /** Asserts it of [sheet]'s controls. */
    private fun assertAllReachable(sheet: View) {
        // Five turns of 100 ms let the sheet finish its layout before its controls are checked.
        idle(5)
        // Controls with a resource id are named by its entry name, others by toString, so a
        // failing assertion lists which controls fell outside.
        val unreachable = sheet.unreachableControls().map { if (it.id > 0) it.resources.getResourceEntryName(it.id) else it.toString() }
        assertEquals(emptyList<String>(), unreachable)
    }

    /** Sam, Ana's friend, alone in his home's party. */
    private fun samInHisHomeParty(ana: Account): Party {
        val sam = friend(ana, "sam", "Sam")
        // A home space owned by the friend, with the friend seated alone in its party.
        return seat(Space("sam-home", SpaceType.SPACE_TYPE_HOME, "Sam", sam.id, null), "sam-party", sam)
    }

    @Test
    fun chatClubDetailsAndInviteFriendsShowTheirControlsInTheWindow() {
        val ana = signIn()
        samInHisHomeParty(ana)
        val profile = ClubProfile.newBuilder().setName(ClubName.newBuilder().setName("Chess").build()).build()
        // The club profile is stored as proto bytes and roles as their enum numbers, as the
        // backend state holds them.
        backend.state.clubs["chess"] = Club("chess", profile.toByteString(), "sam").apply {
            members["sam"] = ClubRole.CLUB_ROLE_OWNER.number
            members[ana.id] = ClubRole.CLUB_ROLE_MEMBER.number
        }
        startApp()
        awaitScreen(R.id.party_fragment)

        core().get<DirectChatViewModel.Navigator>().navigateToDirectChat(ChatId.Direct(AccountId("sam")))
        fun chat() = shown<ChatFragment>()?.findViewById<TextView>(R.id.display_name_text_view)
        // Waits for the display name to be bound, not just for the fragment to exist.
        idleUntil("Sam's chat") { chat()?.text?.toString() == "Sam" }
        assertAllReachable(shown<ChatFragment>()!!)

        core().get<ClubDetailsViewModel.Navigator>().navigateToClubDetails(ClubId("chess"))
        fun members() = shown<ClubDetailsFragment>()?.findViewById<RecyclerView>(R.id.club_details_recycler_view)
        // More than one laid-out child is taken as the member list having loaded.
        idleUntil("the club's members") { (members()?.childCount ?: 0) > 1 }
        assertAllReachable(shown<ClubDetailsFragment>()!!)

        core().get<InviteFriendsModalViewModel.Navigator>().navigateToInviteFriendsModal()
        idleUntil("Sam in the invite list") { shown<InviteFriendsModalFragment>()?.withText("Sam") != null }
        assertAllReachable(shown<InviteFriendsModalFragment>()!!)
    }

    @Test
    fun theRoomsBackpackAndAFriendsPartyModalShowTheirControlsInTheWindow() {
        val ana = signIn()
        val party = samInHisHomeParty(ana)
        startApp()
        fun room() = shown<PartyRoomFragment>()
        // Both checks are needed because tap asserts reachability; waiting only for the button to
        // exist could fail the tap.
        idleUntil("the backpack button") { room()?.findViewById<View>(R.id.backpack_button)?.let { it.isShown && it.reachable() } == true }
        tap(room()!!.findViewById<View>(R.id.backpack_button)!!)
        fun backpack() = room()!!.findViewById<View>(R.id.bottom_card_container)!!.findViewById<RecyclerView>(R.id.items_recycler_view)
        // Exactly four item views are expected in the backpack list.
        idleUntil("the backpack's items") { (backpack()?.childCount ?: 0) == 4 }
        // The list's parent is checked, so controls around the list inside the card are covered
        // too.
        assertAllReachable(backpack()!!.parent as View)

        core().get<PartyModalViewModel.Navigator>().navigateToPartyModal(PartyModalType.INVITED_TO_PARTY, PartyId(party.id), AccountId("sam"))
        fun modal() = shown<PartyModalFragment>()
        // The modal counts as ready once the friend's name shows and at least one of its action
        // buttons is shown.
        idleUntil("Sam and the modal's action") { modal()?.withText("Sam") != null && modal()!!.findViewById<ViewGroup>(R.id.button_container)!!.children.any { it.isShown } }
        assertAllReachable(shown<PartyModalFragment>()!!)
    }
}
