/*
 * Shows the token shop dialog: a fading tiled background, a header whose title and subtitle follow
 * the view model's header style, and a grid of token bundles. The view model is built lazily from
 * the navigation argument, which is decoded from JSON on first use. The grid has two item layouts,
 * chosen by each bundle's best-value flag, and a span lookup makes best-value rows wider than the
 * others. Taps go back to each bundle's item view model, whose purchase status drives the row's
 * loading spinner.
 */
package live.bunch.app.fragments.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindTokenShopHeader
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.bindings.toSectionedListItems
import live.bunch.app.fragments.standard.StandardDialogFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.shop.PurchaseStatus
import live.bunch.model.shop.ShopItemPrice
import live.bunch.palette.components.FadingTiledDrawable
import live.bunch.palette.tools.dip
import live.bunch.palette.tools.setupViewExtensions
import live.bunch.unicorn.databinding.AdapterItemTokenShopBestValueBinding
import live.bunch.unicorn.databinding.AdapterItemTokenShopItemBinding
import live.bunch.unicorn.databinding.DialogTokenShopBinding
import live.bunch.viewmodel.lists.unwrapSectionedList
import live.bunch.viewmodel.shop.token_shop.TokenShopViewModel

class TokenShopDialogFragment : StandardDialogFragment() {

    private val args: TokenShopDialogFragmentArgs by navArgs()

    /**
     * Built on first access, not at construction, so the JSON in args.source is decoded only then;
     * a malformed source string throws at that point rather than when the fragment is created.
     */
    override val viewModel: TokenShopViewModel by lazy {
        core().viewModels.tokenShop(resultProducer(), Json.decodeFromString(args.source), scope)
    }

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private var binding by viewLifecycle<DialogTokenShopBinding>()

    override val occupyFullWidth: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogTokenShopBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        context.setupViewExtensions()

        // The !! throws if the pattern drawable cannot be loaded; the fade is limited to a 75 dp
        // height, with module_background as its top colour.
        binding.tiledBackground.background = FadingTiledDrawable(
            drawable = ContextCompat.getDrawable(requireContext(), R.drawable.token_shop_pattern)!!,
            maxHeight = 75.dip.toFloat(),
            topColor = ContextCompat.getColor(requireContext(), R.color.module_background)
        )

        binding.closeButton.setOnClickListener { viewModel.onCloseTapped() }

        // Both header styles produce a title string, so the when needs no else branch; any new
        // HeaderStyle subclass must be added here.
        binding.title.bindText(viewModel.headerStyle.map {
            when (it) {
                is TokenShopViewModel.HeaderStyle.Balance -> getString(R.string.token_shop_header_title)
                is TokenShopViewModel.HeaderStyle.InsufficientFunds -> getString(R.string.token_shop_header_title_insufficient_funds)
            }
        })

        // Uses the same headerStyle flow as the title, so the two stay in step.
        binding.subtitle.bindTokenShopHeader(viewModel.headerStyle)

        with(binding.itemsRecyclerView) {
            bindItems(
                items = viewModel.sections.unwrapSectionedList().toSectionedListItems { false }
            ) {
                // The span lookup below treats view type 0 as this best-value layout, so this
                // registration should stay ahead of the other. The token label uses grouping, so
                // 1500 becomes "1,500". The price cast assumes every bundle has a CashPrice and
                // throws ClassCastException otherwise. The spinner doubles as the image loading
                // view and is also shown while the status is PURCHASING.
                addViewType(
                    predicate = {
                        it is SectionedListItem.Item<*> && (it.itemViewModel as? TokenShopViewModel.TokenBundleItemViewModel)?.isBestValue == true
                    },
                    createViewBinding = { parent, inflater -> AdapterItemTokenShopBestValueBinding.inflate(inflater, parent, false) },
                    bindView = { item: SectionedListItem.Item<TokenShopViewModel.TokenBundleItemViewModel>, binding ->
                        val itemVm = (item.itemViewModel as TokenShopViewModel.TokenBundleItemViewModel)

                        binding.iconImageView.bindImageUrl(
                            urlFlow = itemVm.iconUrl,
                            loadingView = binding.loadingSpinner,
                            glideConfig = {
                                transition(DrawableTransitionOptions.withCrossFade())
                                error(R.drawable.ic_exclamation)
                                fitCenter()
                            }
                        )

                        binding.label.bindText(itemVm.tokenCount.map { getString(R.string.token_count_x, "%,d".format(it)) })

                        binding.root.clipToOutline = true

                        binding.loadingSpinner.bindVisible(itemVm.status.map { it == PurchaseStatus.PURCHASING })

                        binding.price.bindText(item.itemViewModel.displayPrice.map {
                            (it as ShopItemPrice.CashPrice).price.formattedPrice
                        })

                        binding.background.setOnClickListener {
                            // In this layout the whole background takes the tap, while in the
                            // regular layout only the icon does.
                            item.itemViewModel.onItemTapped()
                        }
                    }
                )

                // Matches only bundles whose isBestValue is exactly false, so an item whose view
                // model is not a TokenBundleItemViewModel matches neither predicate. Outline
                // clipping is set on binding.item here rather than on the root, and the same
                // CashPrice cast and grouped token count apply.
                addViewType(
                    predicate = {
                        it is SectionedListItem.Item<*> && (it.itemViewModel as? TokenShopViewModel.TokenBundleItemViewModel)?.isBestValue == false
                    },
                    createViewBinding = { parent, inflater -> AdapterItemTokenShopItemBinding.inflate(inflater, parent, false) },
                    bindView = { item: SectionedListItem.Item<TokenShopViewModel.TokenBundleItemViewModel>, binding ->
                        val itemVm = (item.itemViewModel as TokenShopViewModel.TokenBundleItemViewModel)

                        binding.iconImageView.bindImageUrl(
                            urlFlow = itemVm.iconUrl,
                            loadingView = binding.loadingSpinner,
                            glideConfig = {
                                transition(DrawableTransitionOptions.withCrossFade())
                                error(R.drawable.ic_exclamation)
                                fitCenter()
                            }
                        )

                        binding.label.bindText(itemVm.tokenCount.map { getString(R.string.token_count_x, "%,d".format(it)) })

                        binding.item.clipToOutline = true

                        binding.iconImageView.setOnClickListener { item.itemViewModel.onItemTapped() }

                        binding.loadingSpinner.bindVisible(itemVm.status.map { it == PurchaseStatus.PURCHASING })

                        binding.price.bindText(item.itemViewModel.displayPrice.map {
                            (it as ShopItemPrice.CashPrice).price.formattedPrice
                        })
                    }
                )
            }

            // View type 0 (best value) spans the full row of the grid
            (layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Reads the view type straight from the adapter, so with no adapter attached every
                // position gets span 1. For example, a best-value row at position 0 returns 2, and
                // ordinary bundles at positions 1 and 2 return 1 each, so they can sit side by
                // side.
                override fun getSpanSize(position: Int): Int {
                    return if (binding.itemsRecyclerView.adapter?.getItemViewType(position) == 0) 2 else 1
                }
            }
        }
    }

}
