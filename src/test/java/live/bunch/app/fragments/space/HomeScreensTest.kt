/*
 * Both tests sign in, start the hosted app and wait until the party screen is current, then open a
 * sheet through its navigator from Koin. Local functions such as party(), home(), sheet() and
 * destination() read the backend state and navigation afresh each time, since both change as the
 * sheets act. Each action is followed by an idle wait on the backend or the views, then an
 * assertion of the same condition.
 */
package live.bunch.app.fragments.space

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import live.bunch.app.HostedAppTest
import live.bunch.app.fragments.party.modules.ContextualHomeFragment
import live.bunch.app.fragments.space.change_home.ChangeHomeSpaceFragment
import live.bunch.app.fragments.space.home_customization.HomeCustomizationFragment
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.v1.SpaceName
import live.bunch.model.v1.SpaceTheme
import live.bunch.model.v1.SpaceType
import live.bunch.viewmodel.space.change_home.ChangeHomeSpaceViewModel
import live.bunch.viewmodel.space.contextual_home.ContextualHomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get

/**
 * Jobs 15 and 16, in the home the signed-in app enters: the contextual home sheet shows the home's
 * code, locks the party and opens home customization, whose category tabs turn its pages and whose
 * Done closes it; the change-home sheet saves a picked theme as the home's map and goes on to
 * customization.
 */
class HomeScreensTest : HostedAppTest() {

    @Test
    fun contextualHomeLocksThePartyAndOpensHomeCustomizationWhoseDoneClosesIt() {
        val ana = signIn()
        startApp()
        fun party() = ana.partyId?.let { backend.state.parties[it] }
        fun destination() = activity.navController.currentDestination?.id
        // party() needs both the account's party id and the backend's record for it before the
        // sheet is opened.
        idleUntil("the party room") { party() != null && destination() == R.id.party_fragment }

        core().get<ContextualHomeViewModel.Navigator>().navigateToContextualHome()
        fun sheet() = shown<ContextualHomeFragment>()
        // The sheet's code must equal the backend party's code, not merely be present.
        idle { sheet()?.findViewById<TextView>(R.id.space_code)?.text?.toString() == party()!!.code }
        assertEquals(party()!!.code, sheet()!!.findViewById<TextView>(R.id.space_code)!!.text.toString())
        assertEquals(activity.getString(R.string.title_your_home), sheet()!!.findViewById<TextView>(R.id.space_title)!!.text.toString())

        sheet()!!.findViewById<View>(R.id.lock_icon)!!.performClick()
        // The lock tap is checked on the backend's party record, not on the icon.
        idle { party()!!.locked }
        assertTrue(party()!!.locked)

        sheet()!!.findViewById<View>(R.id.customize_button)!!.performClick()
        fun tabs() = shown<HomeCustomizationFragment>()?.findViewById<ViewGroup>(R.id.main_tab_buttons_container)
        // Customization counts as ready once it has four category tabs; the first must be the
        // furniture tab.
        idle { (tabs()?.childCount ?: 0) == 4 }
        assertEquals(activity.getString(R.string.space_customization_furniture_title), (tabs()!!.getChildAt(0) as TextView).text.toString())
        tabs()!!.getChildAt(1).performClick()
        // Selection of the second tab is taken as the page turning.
        idle { tabs()!!.getChildAt(1).isSelected }
        assertTrue(tabs()!!.getChildAt(1).isSelected)

        shown<HomeCustomizationFragment>()!!.findViewById<View>(R.id.done_button)!!.performClick()
        // Done only has to leave customization, whatever destination follows.
        idle { destination() != R.id.home_customization_fragment }
        assertNotEquals(R.id.home_customization_fragment, destination())
    }

    @Test
    fun changeHomeSavesThePickedThemeAsTheHomesMapAndOpensCustomization() {
        // A home theme named Loft, whose map is the asset for "loft", is added before sign-in so
        // the change-home list shows it as its first row.
        backend.state.homeThemes += SpaceTheme.newBuilder().setMapId(backend.state.assetId("loft"))
            .setName(SpaceName.newBuilder().setName("Loft")).setSpaceType(SpaceType.SPACE_TYPE_HOME).build()
        val ana = signIn()
        startApp()
        // single() expects exactly one space owned by the account; none or several fail the test.
        fun home() = backend.state.spaces.values.single { it.ownerId == ana.id }
        fun destination() = activity.navController.currentDestination?.id
        // A set instanceId is taken to mean the home was entered.
        idleUntil("the home entered") { ana.instanceId != null && destination() == R.id.party_fragment }

        core().get<ChangeHomeSpaceViewModel.Navigator>().navigateToChangeHomeSpace(null)
        fun sheet() = shown<ChangeHomeSpaceFragment>()
        fun loft() = sheet()?.findViewById<ViewGroup>(R.id.items_recycler_view)?.getChildAt(0)
        idle { loft() != null }
        loft()!!.performClick()
        // The selection border shows once the theme is picked; the save button's label is then
        // expected to read save-and-customize.
        idle { loft()!!.findViewById<View>(R.id.selected_theme_border)!!.isVisible }
        val save = sheet()!!.findViewById<TextView>(R.id.save_button)!!
        idle { save.text.toString() == activity.getString(R.string.common_save_and_customize) }
        assertEquals(activity.getString(R.string.common_save_and_customize), save.text.toString())

        save.performClick()
        idle { destination() == R.id.home_customization_fragment }
        // A mapId of "loft" shows the backend saved the picked theme's map.
        assertEquals("loft", home().mapId)
        assertEquals(R.id.home_customization_fragment, destination())
    }
}
