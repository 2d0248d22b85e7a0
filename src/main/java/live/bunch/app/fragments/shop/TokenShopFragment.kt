/*
 * Shows a bottom sheet where the user picks a token bundle to buy. The view model is built lazily
 * from a JSON-encoded navigation argument and the fragment's scope, and every view then binds to
 * its flows. The header title and subtitle follow the view model's header style. Sections are
 * flattened into a grid whose items use one of two layouts, chosen by each bundle's best-value
 * flag. Taps go back to the view model through onItemTapped, and a span lookup sizes grid cells by
 * view type.
 */
package live.bunch.app.fragments.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindTokenShopHeader
import live.bunch.app.bindings.bindVisible
import live.bunch.app.bindings.toSectionedListItems
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.shop.PurchaseStatus
import live.bunch.model.shop.ShopItemPrice
import live.bunch.unicorn.databinding.AdapterItemTokenShopBestValueBinding
import live.bunch.unicorn.databinding.AdapterItemTokenShopItemBinding
import live.bunch.unicorn.databinding.BottomSheetTokenShopBinding
import live.bunch.viewmodel.lists.unwrapSectionedList
import live.bunch.viewmodel.shop.token_shop.TokenShopViewModel

class TokenShopFragment : StandardBottomSheetFragment() {

    /**
     * Navigation arguments for this destination, whose source field holds a JSON string that is
     * decoded when the view model is created.
     */
    private val args: TokenShopFragmentArgs by navArgs()

    /**
     * Created on first access, which happens in onViewCreated. The decode target type is inferred
     * from tokenShop's source parameter, so JSON that does not match that type throws at this
     * point.
     */
    override val viewModel: TokenShopViewModel by lazy {
        core().viewModels.tokenShop(
            resultProducer = resultProducer(),
            source = Json.decodeFromString(args.source),
            scope = scope
        )
    }

    /**
     * Scoped to the view lifecycle and assigned in onCreateView, so it must only be read between
     * onCreateView and the view's destruction.
     */
    private var binding by viewLifecycle<BottomSheetTokenShopBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, and the root is returned as this fragment's view.
        binding = BottomSheetTokenShopBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeTransparent()

        // The when has no else branch, so it covers exactly the Balance and InsufficientFunds
        // styles, and each maps to its own title string.
        binding.title.bindText(viewModel.headerStyle.map {
            when (it) {
                is TokenShopViewModel.HeaderStyle.Balance -> getString(R.string.token_shop_header_title)
                is TokenShopViewModel.HeaderStyle.InsufficientFunds -> getString(R.string.token_shop_header_title_insufficient_funds)
            }
        })

        binding.subtitle.bindTokenShopHeader(viewModel.headerStyle)

        // Each flattened item is matched against the predicates of the view types registered below
        // to choose its layout.
        binding.itemsRecyclerView.bindItems(viewModel.sections.unwrapSectionedList()
            .toSectionedListItems { false }) {
            // Layout for bundles flagged isBestValue. Its predicate and the next one split on that
            // flag, so every bundle item matches exactly one of them. "%,d" groups digits using
            // the default locale, so 12500 tokens become "12,500" in an English locale.
            addViewType(
                predicate = {
                    it is SectionedListItem.Item<*> &&
                            it.itemViewModel is TokenShopViewModel.TokenBundleItemViewModel &&
                            (it.itemViewModel as TokenShopViewModel.TokenBundleItemViewModel).isBestValue
                },
                createViewBinding = { parent, inflater ->
                    AdapterItemTokenShopBestValueBinding.inflate(inflater, parent, false)
                },
                bindView = { item: SectionedListItem.Item<TokenShopViewModel.TokenBundleItemViewModel>, binding ->
                    binding.iconImageView.bindImageUrl(
                        urlFlow = item.itemViewModel.iconUrl,
                        loadingView = binding.loadingSpinner,
                        glideConfig = {
                            transition(DrawableTransitionOptions.withCrossFade())
                            error(R.drawable.ic_exclamation)
                            fitCenter()
                        }
                    )
                    binding.label.bindText(item.itemViewModel.tokenCount.map { getString(R.string.token_count_x, "%,d".format(it)) })
                    binding.root.clipToOutline = true
                    binding.loadingSpinner.bindVisible(item.itemViewModel.status.map { it == PurchaseStatus.PURCHASING })
                    binding.price.bindText(item.itemViewModel.displayPrice.map {
                        (it as ShopItemPrice.CashPrice).price.formattedPrice
                    })
                    binding.background.setOnClickListener {
                        // In this layout the whole background is the tap target.
                        item.itemViewModel.onItemTapped()
                    }
                }
            )
            // Layout for all other bundles. It binds the same icon, label, spinner and price flows
            // as the best-value layout.
            addViewType(
                predicate = {
                    it is SectionedListItem.Item<*> &&
                            it.itemViewModel is TokenShopViewModel.TokenBundleItemViewModel &&
                            !(it.itemViewModel as TokenShopViewModel.TokenBundleItemViewModel).isBestValue
                },
                createViewBinding = { parent, inflater ->
                    AdapterItemTokenShopItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                },
                bindView = { item: SectionedListItem.Item<TokenShopViewModel.TokenBundleItemViewModel>, binding ->
                    binding.iconImageView.bindImageUrl(
                        urlFlow = item.itemViewModel.iconUrl,
                        loadingView = binding.loadingSpinner,
                        glideConfig = {
                            transition(DrawableTransitionOptions.withCrossFade())
                            error(R.drawable.ic_exclamation)
                            fitCenter()
                        }
                    )
                    binding.label.bindText(item.itemViewModel.tokenCount.map { getString(R.string.token_count_x, "%,d".format(it)) })
                    binding.item.clipToOutline = true
                    binding.iconImageView.setOnClickListener {
                        // Here only the icon takes taps, unlike the best-value layout, which
                        // listens on its background.
                        item.itemViewModel.onItemTapped()
                    }
                    binding.loadingSpinner.bindVisible(item.itemViewModel.status.map { it == PurchaseStatus.PURCHASING })
                    binding.price.bindText(item.itemViewModel.displayPrice.map {
                        (it as ShopItemPrice.CashPrice).price.formattedPrice
                    })
                }
            )
        }

        // The first view type (best value) takes two spans, the rest one
        (binding.itemsRecyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // The position is an adapter position, mapped to its view type.
                override fun getSpanSize(position: Int): Int {
                    // If the adapter is null, the safe call yields null, which is not 0, so the
                    // cell gets one span.
                    return if (binding.itemsRecyclerView.adapter?.getItemViewType(position) == 0) {
                        // For example, when the best-value bundle sits at position 0 it returns 2
                        // and fills a full row of a two-column grid.
                        2
                    } else {
                        // Every other view type, including any non-bundle section items, takes a
                        // single span.
                        1
                    }
                }
            }
    }
}
