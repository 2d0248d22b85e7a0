/*
 * Each test opens the own profile through the shared screen-test base and drives settings by
 * clicks and waits. It then checks the backend's state or the system's side effects, not only the
 * screen. Each awaitScreen call names a destination together with the view that the next step
 * touches, so the click that follows has its target.
 */
package live.bunch.app.fragments.settings

import android.Manifest
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import live.bunch.app.fragments.standard.ScreenTest
import live.bunch.group.video.chat.party.games.R
import live.bunch.palette.OptionCell
import live.bunch.palette.PermissionCell
import live.bunch.palette.components.BunchNumberCodeInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The settings the own profile opens: logging out from the account's options returns to onboarding,
 * disabling public spaces sets a parental passcode the backend keeps, and the permissions sheet, whose
 * rows name what each asks for, asks the system for the contacts.
 */
class SettingsScreensTest : ScreenTest() {

    @Test
    fun loggingOutFromTheAccountOptionsReturnsToOnboarding() {
        val me = openOwnProfile()

        view<View>(R.id.settings_button).performClick()
        awaitScreen(R.id.my_account_fragment, R.id.logout_button)
        view<View>(R.id.logout_button).performClick()
        awaitScreen(R.id.onboarding_start_fragment)
        // Logging out must leave no access token mapped to this account's id.
        assertTrue(backend.state.accessTokens.values.none { it == me.id })
    }

    @Test
    fun disablingPublicSpacesSetsAParentalPasscodeThatTheBackendKeeps() {
        val me = openOwnProfile()

        view<OptionCell>(R.id.settings).binding.root.performClick()
        awaitScreen(R.id.profile_settings_fragment, R.id.parental_controls_card)
        // The settings screen must report no unreachable controls before its parental controls
        // card is tapped.
        assertEquals(emptyList<View>(), screen()!!.unreachableControls())
        tap(view<View>(R.id.parental_controls_card))
        awaitScreen(R.id.parental_controls_fragment, R.id.disable_public_spaces_card)
        fun toggle() = view<View>(R.id.disable_public_spaces_card).findViewById<CompoundButton>(R.id.toggle)!!
        toggle().isChecked = true
        // Both passcode screens use the same input and next-button ids, so one loop enters 1234
        // and then enters it again to verify.
        for (screen in listOf(R.id.parental_controls_enter_new_passcode_fragment, R.id.parental_controls_verify_passcode_fragment)) {
            awaitScreen(screen, R.id.passcode_input)
            view<BunchNumberCodeInput>(R.id.passcode_input).fillCode("1234")
            // Next is clicked only once it is enabled after the code is filled.
            idleUntil("next enabled") { view<View>(R.id.next_button).isEnabled }
            view<View>(R.id.next_button).performClick()
        }
        awaitScreen(R.id.parental_controls_fragment, R.id.change_passcode_button)
        // Both are awaited together: the backend storing a pin, and the screen showing
        // change-passcode.
        idleUntil("the passcode kept") { me.parentalPin != null && view<View>(R.id.change_passcode_button).isVisible }
        assertTrue(toggle().isChecked)
    }

    @Test
    fun askingForContactsFromThePermissionsSheetAsksTheSystem() {
        openOwnProfile()

        view<OptionCell>(R.id.permissions).binding.root.performClick()
        awaitScreen(R.id.permissions_modal_fragment, R.id.contacts_cell)
        idleUntil("the contacts row") { view<View>(R.id.contacts_cell).isVisible }
        // Only PermissionCell rows that are shown count toward the titles checked below.
        val rows = screen()!!.views().filterIsInstance<PermissionCell>().filter { it.isShown }
        val titles = rows.map { it.findViewById<TextView>(R.id.cell_title)!!.text.toString() }
        // The titles must include contacts, none may be empty and none may repeat; the list is
        // printed if the check fails.
        assertTrue(titles.toString(), activity.getString(R.string.permissions_contacts_title) in titles && "" !in titles && titles.distinct() == titles)
        assertTrue(rows.all { it.findViewById<ImageView>(R.id.cell_icon)!!.drawable != null })
        tap(view<View>(R.id.contacts_cell))
        idleUntil("the system's request") { shadowOf(activity).lastRequestedPermission != null }
        // Exactly READ_CONTACTS must be requested, and nothing beside it.
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }
}
