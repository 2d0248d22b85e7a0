package live.bunch.app.fragments.clubs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import live.bunch.app.HostedAppTest
import live.bunch.app.MainActivity
import live.bunch.backend.Account
import live.bunch.backend.Club
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.clubs.ClubId
import live.bunch.model.v1.ClubIcon
import live.bunch.model.v1.ClubName
import live.bunch.model.v1.ClubProfile
import live.bunch.model.v1.ClubRole
import live.bunch.viewmodel.clubs.ClubDetailsViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.Robolectric

/**
 * A club's details, opened through their navigator in the signed-in app, show the club; leaving
 * it through the settings' options and the confirm dialog takes the user out of it on the backend.
 */
class ClubScreenTest : HostedAppTest() {
    private val scope = MainScope()

    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    @Test
    fun aMemberLeavesTheClubFromItsDetails() {
        val me = signIn()
        backend.state.accounts["sam"] = Account("sam", "Sam", live.bunch.model.v1.AccountType.ACCOUNT_TYPE_REGISTERED.number, 21)
        val profile = ClubProfile.newBuilder().setName(ClubName.newBuilder().setName("Chess").build())
            .setIcon(ClubIcon.newBuilder().setEmoji("\u265F").setColor("#7B61FF").build()).build()
        backend.state.clubs["chess"] = Club("chess", profile.toByteString(), "sam").apply {
            members["sam"] = ClubRole.CLUB_ROLE_OWNER.number
            members[me.id] = ClubRole.CLUB_ROLE_MEMBER.number
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        core().get<ClubDetailsViewModel.Navigator>().navigateToClubDetails(ClubId("chess"))
        fun shown(): List<Fragment> = activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments.orEmpty()
        fun details() = shown().filterIsInstance<ClubDetailsFragment>().firstOrNull()?.view
        idle { details()?.findViewById<TextView>(R.id.club_name)?.text?.toString() == "Chess" }

        details()!!.findViewById<View>(R.id.settings_button)!!.performClick()
        fun options() = shown().filterIsInstance<ClubOptionsFragment>().firstOrNull()?.view
        idle { options()?.findViewById<View>(R.id.leave_club) != null }
        options()!!.findViewById<View>(R.id.leave_club)!!.performClick()
        val leave = activity.getString(R.string.common_confirm_leave)
        fun confirm() = shown().filterIsInstance<ConfirmLeaveClubFragment>().firstOrNull()?.view?.withText(leave)
        idle { confirm() != null }
        confirm()!!.performClick()
        idle { me.id !in backend.state.clubs.getValue("chess").members }
        assertTrue(me.id !in backend.state.clubs.getValue("chess").members)
        scope.cancel()
    }
}
