/*
 * Tells the user that a purchase is waiting for approval and offers one "okay" button, which calls
 * onConfirmTapped. The shop item id comes in as a JSON string navigation argument. It is decoded
 * into ShopItemId only when the view model is first built, along with the result producer and the
 * fragment's scope.
 */
package live.bunch.app.fragments.errors

import androidx.navigation.fragment.navArgs
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import live.bunch.app.fragments.standard.StandardSystemDialogFragment
import live.bunch.app.utils.SystemDialogConfig
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.shop.ShopItemId
import live.bunch.viewmodel.shop.PurchasePendingApprovalViewModel

class PurchasePendingApprovalFragment : StandardSystemDialogFragment() {
    // region properties

    private val args by navArgs<PurchasePendingApprovalFragmentArgs>()

    override val viewModel: PurchasePendingApprovalViewModel by lazy {
        core().viewModels.purchasePendingApproval(
            id = Json.decodeFromString<ShopItemId>(args.id),
            resultProducer = resultProducer(),
            scope = scope
        )
    }

    // endregion properties

    // region implementation

    override fun config(): SystemDialogConfig {
        // No negative button is given, so confirming is the only choice offered.
        return SystemDialogConfig(
            title = getString(R.string.purchase_pending_approval_title),
            message = getString(R.string.purchase_pending_approval_description_android),
            positiveButton = SystemDialogConfig.ButtonConfig(
                text = getString(R.string.common_okay),
                onClick = { viewModel.onConfirmTapped() }
            )
        )
    }

    // endregion implementation

}
