/*
 * Shows a bottom sheet that previews one shop editor component. The component id from the
 * navigation arguments is JSON-decoded to build the view model. The view model's flows then drive
 * the image, price with purchase status, name, and the action button's enabled state, loading
 * state and label. Button taps go back to the view model. The binding is assigned in onCreateView
 * and read in onViewCreated, so that order must hold.
 */
package live.bunch.app.fragments.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindText
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.shop.PurchaseStatus
import live.bunch.unicorn.databinding.BottomSheetShopEditorComponentPreviewBinding
import live.bunch.viewmodel.shop.preview.ShopEditorComponentPreviewViewModel

class EditorComponentPreviewFragment : StandardBottomSheetFragment() {
    private val args by navArgs<EditorComponentPreviewFragmentArgs>()

    /**
     * Lazy, so the view model is first built when onViewCreated reads it; a malformed id makes
     * Json.decodeFromString throw at that point.
     */
    override val viewModel by lazy {
        core().viewModels.shopEditorComponentPreview(
            Json.decodeFromString(args.id),
            scope,
        )
    }

    private var binding by viewLifecycle<BottomSheetShopEditorComponentPreviewBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = BottomSheetShopEditorComponentPreviewBinding.inflate(inflater).run {
        // Kept so onViewCreated can bind to the views; root is returned as the fragment's view.
        binding = this
        root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        makeTransparent()

        with(viewModel) {
            with(binding) {
                // The block sets up the image request: a cross-fade, an exclamation icon if
                // loading fails, and fit-center scaling.
                iconImageView.bindImageUrl(
                    imageUrl,
                    loadingSpinner,
                ) {
                    transition(DrawableTransitionOptions.withCrossFade())
                    error(R.drawable.ic_exclamation)
                    fitCenter()
                }

                priceComponent.bindStatus(
                    price,
                    isPurchased.map {
                        if (it) {
                            PurchaseStatus.PURCHASED
                        } else {
                            PurchaseStatus.FOR_SALE
                        }
                    },
                )

                itemName.bindText(viewModel.displayName)

                actionButton.bindEnabled(isPrimaryActionEnabled)
                actionButton.bindLoading(isPrimaryActionLoading)
                // Each primary action maps to a string resource that getString resolves, so
                // PENDING shows common_pending.
                actionButton.bindText(
                    primaryAction.map { action ->
                        when (action) {
                            ShopEditorComponentPreviewViewModel.PrimaryAction.OPEN_IN_AVATAR_EDITOR -> R.string.shop_go_to_editor_to_use
                            ShopEditorComponentPreviewViewModel.PrimaryAction.PURCHASE -> R.string.shop_purchase_title
                            ShopEditorComponentPreviewViewModel.PrimaryAction.PENDING -> R.string.common_pending
                        }.let(::getString)
                    },
                )
                // Only forwards the tap; the enabled and loading flows decide when it can fire.
                actionButton.setOnClickListener {
                    onActionButtonTapped()
                }
            }
        }
    }
}
