/*
 * Seeds the test backend with a 40-token account and a catalogue built from raw protobuf fields.
 * It opens the shop through the navigator from Koin and walks from the item list to the preview's
 * action button. The with and Fields helpers write the catalogue by field number, so its layout
 * follows the message definitions rather than generated builders. Screens and rows are looked up
 * again through shown() and findViewById on every use, since navigation replaces them. The last
 * checks confirm the token shop is shown and the balance is untouched.
 */
package live.bunch.app.fragments.shop

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import live.bunch.app.HostedAppTest
import live.bunch.app.store.v1.GetStoreCatalogResponse
import live.bunch.backend.Fields
import live.bunch.backend.id
import live.bunch.backend.with
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.v1.ComponentType
import live.bunch.model.v1.CurrencyDetails
import live.bunch.model.v1.EditorComponent
import live.bunch.model.v1.EditorComponentId
import live.bunch.model.v1.EditorComponentName
import live.bunch.model.v1.EditorComponentStoreCategory
import live.bunch.model.v1.StoreItemMetaData
import live.bunch.viewmodel.shop.ShopViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.component.get

/**
 * The shop of the signed-in app, opened through its navigator, shows the account's tokens and lists
 * the catalogue's item; buying it with too few tokens fails on the backend and opens the token shop,
 * the balance unchanged.
 */
class ShopScreenTest : HostedAppTest() {
    private val scope = MainScope()

    @Test
    fun anItemTheTokensDoNotCoverIsNotBoughtAndTheTokenShopOpens() {
        // 40 tokens against a price of 100 leaves the buyer 60 short, which is the case under
        // test.
        val me = signIn { tokenBalance = 40 }
        val hat = EditorComponent.getDefaultInstance().with {
            msg(EditorComponent.EDITOR_COMPONENT_ID_FIELD_NUMBER, EditorComponentId.getDefaultInstance().id("top-hat"))
            int(EditorComponent.TYPE_FIELD_NUMBER, ComponentType.COMPONENT_TYPE_HAT.number)
            int(EditorComponent.ASSET_CLASS_FIELD_NUMBER, EditorComponent.AssetClass.ASSET_CLASS_PREMIUM.number)
            msg(EditorComponent.NAME_FIELD_NUMBER, EditorComponentName.getDefaultInstance().with { str(1, "Top hat") })
        }
        // Field 3 of the metadata holds the currency, whose field 1 is the amount 100 that the
        // item's price shows.
        val cost = StoreItemMetaData.getDefaultInstance().with { msg(3, CurrencyDetails.getDefaultInstance().with { int(1, 100) }) }
        // Field 2 of the response is a category, and its field 1 holds one store item written as
        // raw bytes: the price at field 1, the component at field 2.
        backend.state.storeCatalog = GetStoreCatalogResponse.getDefaultInstance().with {
            msg(2, EditorComponentStoreCategory.getDefaultInstance().with {
                bytes(1, Fields().apply { msg(1, cost); msg(2, hat) }.written()) // an EditorComponentStoreItem
            })
            // A token bundle, sold through Play billing: with no Play Store here it has no price and is not offered.
            bytes(4, Fields().apply { bytes(1, Fields().apply { str(1, "tokens_500"); msg(2, CurrencyDetails.getDefaultInstance().with { int(1, 500) }) }.written()) }.written())
        }

        startApp()
        awaitScreen(R.id.party_fragment)
        core().get<ShopViewModel.Navigator>().navigateToShop()
        fun shop() = shown<ShopFragment>()
        // The item is the first laid-out row that has an icon view; rows without one are passed
        // over.
        fun item(): View? = shop()?.findViewById<RecyclerView>(R.id.items_recycler_view)?.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.icon_image_view) != null }
        }
        // Waits for the row and the balance together, so the assertions below read settled views.
        idle { item() != null && shop()!!.findViewById<View>(R.id.token_balance)!!.findViewById<TextView>(R.id.balance)!!.text.toString() == "40" }
        assertEquals("40", shop()!!.findViewById<View>(R.id.token_balance)!!.findViewById<TextView>(R.id.balance)!!.text.toString())
        assertEquals("100", item()!!.findViewById<TextView>(R.id.price)!!.text.toString())

        item()!!.findViewById<View>(R.id.icon_image_view)!!.performClick()
        fun preview() = shown<EditorComponentPreviewFragment>()
        idle { preview()?.findViewById<TextView>(R.id.item_name)?.text?.toString() == "Top hat" }
        preview()!!.findViewById<View>(R.id.action_button)!!.performClick()
        // Either the full-screen or the dialog form of the token shop counts.
        idle { screens().any { it is TokenShopFragment || it is TokenShopDialogFragment } }
        assertTrue(screens().any { it is TokenShopFragment || it is TokenShopDialogFragment })
        // The balance must still be 40, so the failed buy took nothing.
        assertEquals(40, me.tokenBalance)
        scope.cancel()
    }
}
