package live.bunch.app.fragments.contacts_matching

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import live.bunch.app.bindings.StandardRecyclerViewAdapter
import live.bunch.app.fragments.standard.ScreenTest
import live.bunch.backend.Read
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.v1.Contact
import live.bunch.palette.components.BunchNumberCodeInput
import live.bunch.unicorn.databinding.AdapterItemFindNewFriendsBinding
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Contacts matching as the add-friends sheet's find-friends-from-contacts row starts it: with the
 * contacts permission given, the phone number gets a code from the backend, and the code verifies
 * the number; the matched friends then listed (two contacts on no account) are invited.
 */
class ContactsMatchingScreensTest : ScreenTest() {

    @Test
    fun connectingContactsVerifiesThePhoneNumberWithTheCodeTheBackendSentThenListsTheMatchedFriends() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        // The contacts the account uploaded before.
        val me = signIn { contacts += listOf("cy" to "Cy", "di" to "Di").map { (id, name) ->
            Read(Contact.newBuilder().setContactId(id).setName(name).build().toByteString())
        } }
        startApp()
        awaitScreen(R.id.party_fragment)
        core().get<AddFriendsModalViewModel.Navigator>().navigateToAddFriendsModal()
        awaitScreen(R.id.add_friends_modal_fragment, R.id.items_recycler_view)
        // The sheet's find-friends-from-contacts row starts the flow.
        fun findFriendsRow(): View? = view<RecyclerView>(R.id.items_recycler_view).let { list ->
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as StandardRecyclerViewAdapter.ViewHolder }
                .firstOrNull { it.binding is AdapterItemFindNewFriendsBinding }?.itemView
        }
        idleUntil("the find-friends-from-contacts row") { findFriendsRow() != null }
        tap(findFriendsRow()!!)
        awaitScreen(R.id.enable_contacts_matching_fragment, R.id.connect_contacts_button)

        tap(view<View>(R.id.connect_contacts_button))
        awaitScreen(R.id.contacts_matching_phone_number_fragment, R.id.phone_number_edit_text)
        view<EditText>(R.id.phone_number_edit_text).setText("2025550123")
        idleUntil("next enabled") { view<View>(R.id.next_button).isEnabled }
        view<View>(R.id.next_button).performClick()
        awaitScreen(R.id.contacts_matching_confirm_code_fragment, R.id.confirm_code)
        val (sentTo, code) = backend.state.phoneCodes.entries.single().let { it.key.substringAfter(":") to it.value }
        // The number goes as the field formats it.
        assertEquals("+12025550123", sentTo.filter { it == '+' || it.isDigit() })
        view<BunchNumberCodeInput>(R.id.confirm_code).fillCode(code)
        idleUntil("the number verified") { me.phoneNumber == sentTo }

        // Matching on, the app finds the matched friends and lists them, each with its checkbox.
        awaitScreen(R.id.matched_friends_fragment, R.id.items_recycler_view)
        fun rows() = view<RecyclerView>(R.id.items_recycler_view).let { list -> (0 until list.childCount).map(list::getChildAt) }
            .filter { it.findViewById<View>(R.id.checkbox) != null }
            .map { it.findViewById<TextView>(R.id.display_name)!!.text.toString() }
        idleUntil("the matched friends") { rows() == listOf("Cy", "Di") }
        tap(view<View>(R.id.add_friend_button))
        idleUntil("the invitations") { me.invitedProspects == setOf("cy", "di") }
    }
}
