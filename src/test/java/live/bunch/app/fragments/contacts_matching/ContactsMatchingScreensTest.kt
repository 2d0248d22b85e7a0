package live.bunch.app.fragments.contacts_matching

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import live.bunch.app.bindings.StandardRecyclerViewAdapter
import live.bunch.app.fragments.standard.ScreenTest
import live.bunch.backend.Account
import live.bunch.backend.Read
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.v1.Contact
import live.bunch.model.v1.PhoneNumber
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
 * the number; the matched friends then listed (the contacts whose numbers have an account) are
 * invited, which sends them the user's friend request.
 */
class ContactsMatchingScreensTest : ScreenTest() {

    /** An account the backend holds for [name], under [number]. */
    private fun account(name: String, number: String) = Account(backend.state.newId(), name, 1, 30).also {
        it.phoneNumber = number
        backend.state.accounts[it.id] = it
    }

    /** The address book the account uploaded before: name to number. */
    private fun Account.uploaded(vararg book: Pair<String, String>) {
        contacts += book.map { (name, number) ->
            Read(Contact.newBuilder().setContactId("id-$name").setName(name)
                .addAllPhoneNumbers(listOf(PhoneNumber.newBuilder().setNumber(number).build())).build().toByteString())
        }
    }

    /** Opens contacts matching from the add-friends sheet's find-friends row and connects the contacts. */
    private fun connectContacts() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        startApp()
        awaitScreen(R.id.party_fragment)
        core().get<AddFriendsModalViewModel.Navigator>().navigateToAddFriendsModal()
        awaitScreen(R.id.add_friends_modal_fragment, R.id.items_recycler_view)
        fun findFriendsRow(): View? = view<RecyclerView>(R.id.items_recycler_view).let { list ->
            (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as StandardRecyclerViewAdapter.ViewHolder }
                .firstOrNull { it.binding is AdapterItemFindNewFriendsBinding }?.itemView
        }
        idleUntil("the find-friends-from-contacts row") { findFriendsRow() != null }
        tap(findFriendsRow()!!)
        awaitScreen(R.id.enable_contacts_matching_fragment, R.id.connect_contacts_button)
        tap(view<View>(R.id.connect_contacts_button))
    }

    @Test
    fun connectingContactsVerifiesThePhoneNumberWithTheCodeTheBackendSentThenListsTheMatchedFriend() {
        val zofia = account("Zofia Krol", "+12025550147")
        val me = signIn { uploaded("Zofia Krol" to "+1 202-555-0147", "Bram Visser" to "+1 202-555-0188") }
        connectContacts()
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

        // Matching on, the app finds the one contact with an account and names it, as its profile and as the contact.
        awaitScreen(R.id.matched_friends_fragment, R.id.items_recycler_view)
        fun text(id: Int) = screen()?.findViewById<TextView>(id)?.text?.toString().orEmpty()
        idleUntil("the matched friend") { text(R.id.display_name_text_view) == "Zofia Krol" }
        assertEquals("Zofia Krol is on bunch", text(R.id.title_text_view))
        assertEquals("As Zofia Krol in your contacts", text(R.id.contact_name_text))
        tap(view<View>(R.id.add_friend_button))
        idleUntil("the friend request") { backend.state.friendRequests.keys == setOf(me.id to zofia.id) }
    }

    @Test
    fun aVerifiedNumberGoesStraightToTheMatchedFriendsEachWithItsCheckbox() {
        val zofia = account("Zofia Krol", "+12025550147")
        val bram = account("Bram Visser", "+12025550188")
        val me = signIn {
            phoneNumber = "+12025550123"
            uploaded("Zofia" to "+12025550147", "Bram" to "+12025550188", "Cy" to "+12025550199")
        }
        connectContacts()
        awaitScreen(R.id.matched_friends_fragment, R.id.items_recycler_view)
        fun rows() = view<RecyclerView>(R.id.items_recycler_view).let { list -> (0 until list.childCount).map(list::getChildAt) }
            .filter { it.findViewById<View>(R.id.checkbox) != null }
            .map { it.findViewById<TextView>(R.id.display_name)!!.text.toString() }
        idleUntil("the matched friends") { rows().sorted() == listOf("Bram Visser", "Zofia Krol") }
        tap(view<View>(R.id.add_friend_button))
        idleUntil("the friend requests") { backend.state.friendRequests.keys == setOf(me.id to zofia.id, me.id to bram.id) }
    }
}
