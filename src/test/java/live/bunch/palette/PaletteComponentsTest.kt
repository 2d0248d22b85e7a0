/*
 * Builds each palette component under Robolectric from a hand-made attribute set and checks that
 * the values end up in the view's state, child texts and child visibilities. The attrs helper
 * stands in for a layout file, and the themed context lets the components inflate their layouts.
 * The last test measures a group instead of reading attributes.
 */
package live.bunch.palette

import android.view.ContextThemeWrapper
import android.view.View
import android.view.View.MeasureSpec
import org.robolectric.RuntimeEnvironment
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import live.bunch.palette.components.HorizontalProfilePictureGroup
import live.bunch.palette.components.MultilineNotificationEmojiLayout
import live.bunch.palette.components.NavigationBarLayout
import live.bunch.palette.components.PresenceView
import live.bunch.palette.components.RoundedTabBarItem
import live.bunch.palette.components.SystemDialogLayout
import live.bunch.palette.tools.dip
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Each component inflates its own layout and reads the attributes its layouts give it. */
@RunWith(RobolectricTestRunner::class)
class PaletteComponentsTest {

    /**
     * Wrapping the application in the app theme lets theme-dependent resources in the components'
     * layouts resolve during inflation.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        live.bunch.group.video.chat.party.games.R.style.Theme_Bunch
    )

    /**
     * Values are the raw strings a layout file would hold, such as the enum name watching_youtube,
     * the colour #FF00FF or true, and each component parses them itself.
     */
    private fun attrs(vararg pairs: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

    @Test
    fun presenceViewReadsStateLockAndLocation() {
        val view = PresenceView(context, attrs(
            android.R.attr.text to "Ana",
            R.attr.location_text to "In the park",
            R.attr.state to "watching_youtube",
            R.attr.locked to "true"
        ))
        assertEquals(PresenceView.State.WATCHING_YOUTUBE, view.state)
        assertEquals("Ana", view.labelTextView.text.toString())
        // A location text and locked=true make both optional children visible; the plain view
        // below shows that both default to GONE.
        assertEquals(View.VISIBLE, view.locationTextView.visibility)
        assertEquals(View.VISIBLE, view.lockIcon.visibility)

        val plain = PresenceView(context, attrs(R.attr.state to "offline"))
        assertEquals(PresenceView.State.OFFLINE, plain.state)
        assertEquals(View.GONE, plain.locationTextView.visibility)
        assertEquals(View.GONE, plain.lockIcon.visibility)
    }

    @Test
    fun permissionCellMapsItsState() {
        val cell = PermissionCell(context, attrs(R.attr.permissionState to "granted"))
        assertEquals(PermissionCell.PermissionState.GRANTED, cell.permissionState)
    }

    @Test
    fun systemDialogHidesTheButtonsItIsNotGiven() {
        val dialog = SystemDialogLayout(context, attrs(
            android.R.attr.dialogTitle to "Leave?",
            android.R.attr.dialogMessage to "The party goes on without you.",
            android.R.attr.positiveButtonText to "Leave"
        ))
        assertEquals("Leave?", dialog.titleTextView.text.toString())
        assertEquals("The party goes on without you.", dialog.messageTextView.text.toString())
        assertEquals("Leave", dialog.positiveButton.text.toString())
        assertEquals(View.VISIBLE, dialog.positiveButton.visibility)
        // No negativeButtonText was given, so the negative button is expected to be hidden while
        // the positive button shows.
        assertEquals(View.GONE, dialog.negativeButton.visibility)
    }

    @Test
    fun navigationBarChildTakesItsRegion() {
        val params = NavigationBarLayout.LayoutParams(context, attrs(
            android.R.attr.layout_width to "match_parent",
            android.R.attr.layout_height to "wrap_content",
            R.attr.region to "center_column"
        ))
        assertEquals(NavigationBarLayout.LayoutParams.Region.CENTER_COLUMN, params.region)
    }

    /**
     * The !! throws if the id is not in the view's hierarchy, so a missing badge view fails the
     * test instead of passing on null.
     */
    private fun View.find(id: Int): View = findViewById<View>(id)!!

    @Test
    fun tabBadgeShowsTheCountAndTintsOnlyItsOwnItem() {
        val counted = RoundedTabBarItem(context, attrs(R.attr.badgeCount to "3"))
        // A blank count shows only the dot badge with no text, while a null attribute set hides
        // the badge entirely.
        val dot = RoundedTabBarItem(context, attrs(R.attr.badgeCount to " "))
        val none = RoundedTabBarItem(context, null)
        assertEquals(View.VISIBLE, counted.find(R.id.badge_text_view).visibility)
        assertEquals(View.VISIBLE, dot.find(R.id.badge).visibility)
        assertEquals(View.GONE, dot.find(R.id.badge_text_view).visibility)
        assertEquals(View.GONE, none.find(R.id.badge).visibility)

        counted.badgeTint = Color.GREEN
        // The two items must not share one background drawable, otherwise tinting one badge would
        // also tint the other.
        assertEquals(false, counted.find(R.id.badge).background === dot.find(R.id.badge).background)
    }

    @Test
    fun emojiNotificationColoursItsEmojiBackground() {
        val layout = MultilineNotificationEmojiLayout(context, attrs(
            R.attr.emoji_text to "🎉",
            R.attr.emoji_color to "#FF00FF"
        ))
        assertEquals("🎉", layout.emojiView.text.toString())
        // #FF00FF equals Color.MAGENTA, and the colour is read back as the default colour of the
        // GradientDrawable's colour state list.
        assertEquals(Color.MAGENTA, (layout.emojiView.background as GradientDrawable).color!!.defaultColor)
    }

    @Test
    fun profilePictureGroupIsAsWideAsItsOverlappingPictures() {
        val group = HorizontalProfilePictureGroup(context)
        repeat(3) { group.addView(View(context), 40, 40) }
        val wrap = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        group.measure(wrap, wrap)
        // Three 40 px children overlap at two seams, each overlap taking 3.dip off, so the width
        // is 120 minus 2 * 3.dip; the unspecified specs let the group take its content's size.
        assertEquals(3 * 40 - 2 * 3.dip, group.measuredWidth)
    }
}
