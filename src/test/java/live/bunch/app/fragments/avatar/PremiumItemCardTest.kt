/*
 * Inflates the premium card's binding in a bare Robolectric activity and binds it to a fake view
 * model that answers by member name, so the card's own binding code is what runs. Title and price
 * come from fixed flows, while the loading flag is a MutableStateFlow the test flips to watch the
 * button react. The main looper is idled after each change so that collected values reach the
 * views before they are read.
 */
package live.bunch.app.fragments.avatar

import android.app.Activity
import android.text.Spanned
import android.text.style.ImageSpan
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.shop.ShopItemPrice
import live.bunch.unicorn.databinding.BottomSheetAvatarEditorPremiumItemBinding
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel
import live.bunch.viewmodel.fake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The avatar editor's premium card: the token price with its icon, cleared while buying, and the tap buys. */
@RunWith(RobolectricTestRunner::class)
class PremiumItemCardTest {

    @Test
    fun tokenPriceShowsWithTheIconClearsWhileBuyingAndATapBuys() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val card = BottomSheetAvatarEditorPremiumItemBinding.inflate(activity.layoutInflater, null, false)
        activity.setContentView(card.root)
        val buying = MutableStateFlow(false)
        val taps = mutableListOf<String>()
        // Every call on the fake is routed by member name: unlisted members get flowOf(true), and
        // the purchase tap is recorded in taps and returns Unit.
        card.bindViewModel(fake<AvatarEditorViewModel.PremiumItemBottomCardViewModel> { name, _ ->
            when (name) {
                "getTitle" -> flowOf("Top hat")
                "getPrice" -> flowOf(ShopItemPrice.TokenPrice(50))
                "isPurchaseButtonLoading" -> buying
                "getColorSets" -> flowOf(emptyList<AvatarEditorViewModel.SwatchSetViewModel>())
                "onPurchaseButtonTapped" -> taps.add("buy").let { }
                else -> flowOf(true)
            }
        })
        ShadowLooper.idleMainLooper()

        val text = card.purchaseButton.text
        // The leading "#" holds the token icon, checked as an ImageSpan over the range 0 to 1
        // next.
        assertEquals("# 50", text.toString())
        assertTrue((text as Spanned).getSpans(0, 1, ImageSpan::class.java).isNotEmpty())
        assertEquals("Top hat", card.titleTextView.text.toString())
        buying.value = true
        ShadowLooper.idleMainLooper()
        // While loading, the button's text is emptied.
        assertEquals("", card.purchaseButton.text.toString())
        card.purchaseButton.performClick()
        assertEquals(listOf("buy"), taps)
    }
}
