/*
 * Binds a premium-item bottom sheet to its view model: the view model's flows drive the title, the
 * two buttons' visibility and loading state, and the color swatch sets, while taps on the buttons
 * and swatches call back into the view model. The purchase button's label is derived from both the
 * price and the loading flows. Each color set becomes a child view built by colorSetView, whose
 * recycler binds one swatch per color.
 */
package live.bunch.app.fragments.avatar

import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindChildren
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindSelected
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.bindings.bindVisibleItem
import live.bunch.app.utils.VerticallyCenteredImageSpan
import live.bunch.app.utils.intColor
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.shop.ShopItemPrice
import live.bunch.unicorn.databinding.BottomSheetAvatarEditorPremiumItemBinding
import live.bunch.unicorn.databinding.ViewColorSwatchBinding
import live.bunch.unicorn.databinding.ViewColorSwatchSetBinding
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel

fun BottomSheetAvatarEditorPremiumItemBinding.bindViewModel(
    viewModel: AvatarEditorViewModel.PremiumItemBottomCardViewModel,
) {
    titleTextView.bindText(viewModel.title)
    // The title is hidden whenever the title flow emits null.
    titleTextView.bindVisible(viewModel.title.map { it != null })
    purchaseButton.bindVisible(viewModel.isPurchaseButtonVisible)
    purchaseButton.bindLoading(viewModel.isPurchaseButtonLoading)
    // Re-evaluated whenever either price or loading emits, so a change in either one refreshes the
    // label.
    purchaseButton.bindText(
        combine(viewModel.price, viewModel.isPurchaseButtonLoading) { price, loading ->
            if (loading) {
                // While a purchase is loading the label is null, whatever the price is.
                null
            } else {
                when (price) {
                    is ShopItemPrice.TokenPrice -> {
                        // The non-null assertion throws if the drawable cannot be resolved.
                        val drawable = ContextCompat.getDrawable(
                            root.context,
                            R.drawable.bbucks_small
                        )!!
                        // Without bounds the drawable has zero size, and the span would draw
                        // nothing.
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        // The leading "#" is replaced by the currency icon
                        val string = SpannableString("# ${price.price}")
                        // For a price of 250 the text is "# 250", and the span covers only index
                        // 0, the "#".
                        string.setSpan(
                            VerticallyCenteredImageSpan(drawable),
                            0,
                            1,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        string
                    }

                    is ShopItemPrice.CashPrice -> price.price.formattedPrice
                    // With no price there is no label.
                    null -> null
                }
            }
        }
    )
    purchaseButton.setOnClickListener { viewModel.onPurchaseButtonTapped() }
    ownedButton.bindVisible(viewModel.isOwnedButtonVisible)
    ownedButton.setOnClickListener { viewModel.onOwnedButtonTapped() }
    // Creates one child view per entry in colorSets by calling colorSetView.
    colorSetsContainer.bindChildren(
        viewModel.colorSets
    ) { colorSet -> colorSetView(colorSetsContainer, colorSet) }
}

/**
 * Inflates the set layout without attaching it to parent; the caller adds the returned root to the
 * container.
 */
fun colorSetView(parent: ViewGroup, colorSet: AvatarEditorViewModel.SwatchSetViewModel): View {
    val binding = ViewColorSwatchSetBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false,
    )
    binding.colorsRecyclerview.bindItems(colorSet.colors) {
        addViewType(
            AvatarEditorViewModel.ColorItemViewModel::class,
            { itemParent: ViewGroup, inflater: LayoutInflater ->
                ViewColorSwatchBinding.inflate(inflater, itemParent, false)
            },
            { item: AvatarEditorViewModel.ColorItemViewModel, bbinding: ViewColorSwatchBinding ->
                bbinding.root.imageTintList = ColorStateList.valueOf(item.color.intColor)
                bbinding.root.setOnClickListener { item.onColorTapped() }
                bbinding.root.bindSelected(item.isSelected)
            },
        )
    }
    binding.colorsRecyclerview.bindVisibleItem(colorSet.selectedItemIndex)
    return binding.root
}
