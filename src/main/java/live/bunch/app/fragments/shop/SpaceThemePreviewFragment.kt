/*
 * Shows a bottom sheet that previews one shop space theme, driven by a view model. The navigation
 * arguments supply a JSON-encoded item id and a dismiss flag. These go to the view model that
 * core() builds, together with the sheet's scope and result producer. onCreateView must run first
 * to set the binding. onViewCreated then binds the view model's flows to the image, price, name
 * and button, and sends button taps back to the view model.
 */
package live.bunch.app.fragments.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindText
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.shop.ShopItemId
import live.bunch.palette.tools.dip
import live.bunch.unicorn.databinding.BottomSheetShopSpaceThemePreviewBinding
import live.bunch.viewmodel.shop.preview.ShopSpaceThemePreviewViewModel

/**
 * The shop space theme preview sheet. Shows an animated preview of a space theme,
 * its price, its name and the primary action.
 */
class SpaceThemePreviewFragment : StandardBottomSheetFragment() {

	private val args: SpaceThemePreviewFragmentArgs by navArgs()
	/**
	 * Assigned in onCreateView and read in onViewCreated, so that order must hold.
	 */
	private var binding by viewLifecycle<BottomSheetShopSpaceThemePreviewBinding>()

	/**
	 * Built on first access, which happens in onViewCreated. Decoding fails with an exception if
	 * args.id is not valid JSON for a ShopItemId.
	 */
	override val viewModel by lazy<ShopSpaceThemePreviewViewModel> {
		core().viewModels.shopSpaceThemePreview(
			Json.decodeFromString<ShopItemId>(args.id),
			args.dismissOnPurchase,
			scope,
			resultProducer(),
		)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = BottomSheetShopSpaceThemePreviewBinding.inflate(inflater)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		makeTransparent()

		binding.iconImageView.bindImageUrl(
			urlFlow = viewModel.animatedPreviewUrl,
			loadingView = binding.loadingSpinner,
		) {
			transition(DrawableTransitionOptions.withCrossFade())
			error(R.drawable.ic_exclamation)
			// Cropping comes before rounding, so the 16 dp corners are cut on the already cropped
			// image.
			transform(CenterCrop(), RoundedCorners(16.dip))
		}
		// purchaseStatus maps isPurchased: true shows PURCHASED and false shows FOR_SALE.
		binding.priceComponent.bindStatus(
			priceFlow = viewModel.price,
			status = viewModel.isPurchased.purchaseStatus(),
		)
		binding.itemName.bindText(viewModel.displayName)
		binding.actionButton.apply {
			bindEnabled(viewModel.isPrimaryActionEnabled)
			bindLoading(viewModel.isPrimaryActionLoading)
			bindText(viewModel.primaryAction.actionLabel())
			setOnClickListener { viewModel.onActionButtonTapped() }
		}
	}

	/** Maps the primary action to its button label. */
	private fun Flow<ShopSpaceThemePreviewViewModel.PrimaryAction>.actionLabel(): Flow<String> =
		map { action ->
			val label = when (action) {
				ShopSpaceThemePreviewViewModel.PrimaryAction.PURCHASE -> R.string.shop_purchase_title
				ShopSpaceThemePreviewViewModel.PrimaryAction.PENDING -> R.string.common_pending
				ShopSpaceThemePreviewViewModel.PrimaryAction.OPEN_HOME_PICKER -> R.string.shop_open_home_picker
			}
			// Resolved for each emitted action, so the button label follows the view model's
			// current action.
			getString(label)
		}
}
