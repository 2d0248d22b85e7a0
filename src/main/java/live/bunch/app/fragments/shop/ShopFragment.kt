/*
 * Builds a shop bottom sheet with a tiled background, a tappable token balance and a grid whose
 * rows come from the view model's sections, flattened into section headers and item cells. Each
 * item cell binds an icon image, a price component and a loading spinner to its item view model's
 * flows, and forwards icon taps to that view model. The bindStatus extension drives the price
 * component's four views from two flows. It wraps each source in a Flow whose collect re-collects
 * the source through a collector adapter. All binding happens in onViewCreated, after onCreateView
 * has inflated and stored the binding.
 */
package live.bunch.app.fragments.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindBalance
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindVisible
import live.bunch.app.bindings.toSectionedListItems
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.shop.PurchaseStatus
import live.bunch.palette.components.FadingTiledDrawable
import live.bunch.palette.tools.dip
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderBinding
import live.bunch.unicorn.databinding.AdapterItemShopEditorItemBinding
import live.bunch.unicorn.databinding.BottomSheetShopBinding
import live.bunch.viewmodel.lists.unwrapSectionedList
import live.bunch.viewmodel.shop.ShopViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.app.bindings.bindText
import live.bunch.model.shop.ShopItemPrice
import live.bunch.unicorn.databinding.ShopPriceComponentBinding

class ShopFragment: StandardBottomSheetFragment() {

    private var binding by viewLifecycle<BottomSheetShopBinding>()

    /**
     * Built on first access, so the view model is created with the fragment's result producer and
     * scope only when the view first reads it.
     */
    override val viewModel by lazy {
        core().viewModels.shopViewModel(resultProducer(), scope)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetShopBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        makeTransparent()

        // The pattern drawable is force-unwrapped, so a missing resource throws here before any
        // list binding runs.
        binding.root.background = FadingTiledDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.bunch_logo_pattern_white_on_purple)!!,
            142.dip.toFloat(),
            ContextCompat.getColor(requireContext(), R.color.midnight_black)
        )

        binding.tokenBalance.bindBalance(viewModel.tokenBalance)
        binding.tokenBalance.root.setOnClickListener {
            viewModel.onTokenBalanceTapped()
        }

        // Rows come from the sections unwrapped into one flat list of header and item entries,
        // each matched below to a view type.
        binding.itemsRecyclerView.bindItems(
            viewModel.sections.unwrapSectionedList().toSectionedListItems { true }
        ) {
            // Registered before the item types; the span lookup at the end treats view type 0 as
            // the header, so keep this order when adding types.
            addViewType(
                SectionedListItem.Header::class,
                { parent, inflater ->
                    AdapterItemSectionHeaderBinding.inflate(inflater, parent, false)
                },
                { item, binding ->
                    binding.root.text = when(item.sectionViewModel) {
                        is ShopViewModel.PremiumHomesSectionViewModel -> getString(R.string.shop_section_title_premium_homes)
                        is ShopViewModel.PremiumItemsSectionViewModel -> getString(R.string.shop_section_title_premium_items)
                        else -> throw IllegalArgumentException("Unexpected section header: ${item.sectionViewModel::class.java}")
                    }
                }
            )

            // The predicate checks both the wrapper and its item view model because the generic
            // type argument is erased at runtime and can't be told apart by class alone.
            addViewType<SectionedListItem.Item<ShopViewModel.EditorComponentItemViewModel>, AdapterItemShopEditorItemBinding>(
                { it is SectionedListItem.Item<*> && it.itemViewModel is ShopViewModel.EditorComponentItemViewModel },
                { parent, inflater ->
                    AdapterItemShopEditorItemBinding.inflate(inflater, parent, false)
                },
                { item, binding ->
                    binding.iconImageView.bindImageUrl(
                        item.itemViewModel.iconUrl,
                        binding.loadingSpinner
                    ) {
                        transition(DrawableTransitionOptions.withCrossFade())
                        error(R.drawable.ic_exclamation)
                        fitCenter()
                    }
                    binding.priceComponent.bindStatus(
                        item.itemViewModel.displayPrice,
                        item.itemViewModel.status
                    )
                    // Clips the cell's content to its background outline, so the icon doesn't draw
                    // past rounded corners.
                    binding.root.clipToOutline = true
                    binding.iconImageView.setOnClickListener {
                        item.itemViewModel.onItemTapped()
                    }
                    // The same spinner given to bindImageUrl is also shown while the item's
                    // purchase status is PURCHASING.
                    binding.loadingSpinner.bindVisible(item.itemViewModel.status.map {
                        it == PurchaseStatus.PURCHASING
                    })
                }
            )

            // Same layout and bindings as the editor component cell, but matched for space theme
            // item view models instead.
            addViewType<SectionedListItem.Item<ShopViewModel.SpaceThemeItemViewModel>, AdapterItemShopEditorItemBinding>(
                { it is SectionedListItem.Item<*> && it.itemViewModel is ShopViewModel.SpaceThemeItemViewModel },
                { parent, inflater ->
                    AdapterItemShopEditorItemBinding.inflate(inflater, parent, false)
                },
                { item, binding ->
                    binding.iconImageView.bindImageUrl(
                        item.itemViewModel.iconUrl,
                        binding.loadingSpinner
                    ) {
                        transition(DrawableTransitionOptions.withCrossFade())
                        error(R.drawable.ic_exclamation)
                        fitCenter()
                    }
                    binding.priceComponent.bindStatus(
                        item.itemViewModel.displayPrice,
                        item.itemViewModel.status
                    )
                    binding.root.clipToOutline = true
                    binding.loadingSpinner.bindVisible(item.itemViewModel.status.map {
                        it == PurchaseStatus.PURCHASING
                    })
                    binding.iconImageView.setOnClickListener {
                        item.itemViewModel.onItemTapped()
                    }
                }
            )
        }

        // Force-unwrapped and cast, so the recycler view must already have a GridLayoutManager at
        // this point, or this line throws.
        binding.itemsRecyclerView.layoutManager!!.let {
            (it as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // A null adapter makes the when receive null and fall through to a span of 1;
                    // for example, a header at position 0 returns 3 while each item returns 1.
                    binding.itemsRecyclerView.adapter.apply {
                        // View type 0 is the section header, which spans the full row
                        return when (this?.getItemViewType(position)) {
                            0 -> 3
                            else -> 1
                        }
                    }
                }
            }
        }
    }
}

/**
 * Each view gets its own Flow object, and every time a binding collects it, the source flow is
 * collected again through a new collector adapter wrapping the downstream collector. As a result,
 * status is collected once per bound view, three times in all.
 */
fun ShopPriceComponentBinding.bindStatus(
  priceFlow: Flow<ShopItemPrice?>,
  status: Flow<PurchaseStatus?>
) {
  // The price text comes from priceFlow, whose prices may be null, passed through
  // PriceTextCollector before reaching the text binding.
  price.bindText(
    object : Flow<String?> {
      override suspend fun collect(collector: FlowCollector<String?>) {
        priceFlow.collect(PriceTextCollector(collector))
      }
    }
  )
  // Price, owned and pending visibility all read the same status flow, each through a different
  // collector adapter.
  price.bindVisible(
    object : Flow<Boolean> {
      override suspend fun collect(collector: FlowCollector<Boolean>) {
        status.collect(ForSaleCollector(collector))
      }
    }
  )
  owned.bindVisible(
    object : Flow<Boolean> {
      override suspend fun collect(collector: FlowCollector<Boolean>) {
        status.collect(PurchasedCollector(collector))
      }
    }
  )
  pending.bindVisible(
    object : Flow<Boolean> {
      override suspend fun collect(collector: FlowCollector<Boolean>) {
        status.collect(DeferredCollector(collector))
      }
    }
  )
}
