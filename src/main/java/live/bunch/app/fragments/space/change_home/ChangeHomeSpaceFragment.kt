/*
 * Shows a bottom sheet where the user picks a home space from the view model's sectioned list,
 * with a save button whose enabled, loading and label states follow view model flows. The layout
 * is inflated asynchronously, so all binding happens in onAsyncViewCreated rather than in
 * onViewCreated. Taps on tiles and on the save button go straight to the view model, which is
 * built from the optional focusedMapId navigation argument, the fragment's scope and a result
 * producer.
 */
package live.bunch.app.fragments.space.change_home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindEnabled
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindLoading
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.bindings.toSectionedListItems
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.utils.dismissKeyboardWhenScrolling
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.asset.AssetId
import live.bunch.unicorn.databinding.AdapterItemSelectableSpaceBinding
import live.bunch.unicorn.databinding.BottomSheetChangeHomeBinding
import live.bunch.viewmodel.lists.unwrapSectionedList
import live.bunch.viewmodel.space.change_home.ChangeHomeSpaceViewModel
import live.bunch.viewmodel.space.change_home.ChangeHomeSpaceViewModel.HomeSpaceItemViewModel
import live.bunch.viewmodel.space.change_home.ChangeHomeSpaceViewModel.SaveButtonStyle.CUSTOMIZE
import live.bunch.viewmodel.space.change_home.ChangeHomeSpaceViewModel.SaveButtonStyle.SAVE_AND_CUSTOMIZE

class ChangeHomeSpaceFragment : StandardBottomSheetFragment() {
    private val args: ChangeHomeSpaceFragmentArgs by navArgs()
    /**
     * Assigned only in onAsyncViewCreated, so any code that reads it must run after the async view
     * exists.
     */
    private var binding: BottomSheetChangeHomeBinding by viewLifecycle()

    /**
     * Built lazily on first access rather than at construction; when the navigation argument
     * focusedMapId is null, the view model gets a null focusedMapId instead of an AssetId.
     */
    override val viewModel: ChangeHomeSpaceViewModel by lazy {
        core().viewModels.changeHomeSpaceViewModel(
                focusedMapId = args.focusedMapId?.let { AssetId(it) },
                scope = scope,
                resultProducer = resultProducer()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only starts the async inflation here; the resulting view reaches onAsyncViewCreated,
        // where the binding is created.
        return createViewAsync(R.layout.bottom_sheet_change_home, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeTransparent()
    }

    override fun onAsyncViewCreated(view: View) {
        super.onAsyncViewCreated(view)
        binding = BottomSheetChangeHomeBinding.bind(view)

        tieDismissabilityTo(binding.itemsRecyclerView)

        binding.itemsRecyclerView.bindItems(
                items = viewModel.sections.unwrapSectionedList().toSectionedListItems()
        ) {
            // Only item rows whose view model is a HomeSpaceItemViewModel match, so the cast in
            // bindView cannot fail for rows this view type accepts.
            addViewType(
                    predicate = { it is SectionedListItem.Item<*> && it.itemViewModel is HomeSpaceItemViewModel },
                    createViewBinding = { parent, inflater -> AdapterItemSelectableSpaceBinding.inflate(inflater, parent, false) },
                    bindView = { item: SectionedListItem.Item<*>, binding ->
                        val model = item.itemViewModel as HomeSpaceItemViewModel

                        with(binding as AdapterItemSelectableSpaceBinding) {
                            // Makes the tile's children clip to the root view's outline shape.
                            root.clipToOutline = true

                            highlightedThemeBorder.bindVisible(model.isFocused)

                            selectedThemeBorder.bindVisible(model.isSelected)
                            // The overlay is the inverse of the selected border: every unselected
                            // tile is tinted, and the selected one is not.
                            tintOverlay.bindVisible(model.isSelected.map { !it })

                            lockImageView.bindVisible(model.isLockIconVisible)

                            // The spinner is passed as the loading view for the icon load; a
                            // failed load shows ic_exclamation instead.
                            iconImageView.bindImageUrl(
                                    urlFlow = model.iconUrl,
                                    loadingView = loadingSpinner
                            ) {
                                transition(DrawableTransitionOptions.withCrossFade())
                                error(R.drawable.ic_exclamation)
                                fitCenter()
                            }

                            // The listener is set on every bind, so a recycled tile always
                            // forwards taps to the model it currently shows.
                            root.setOnClickListener { model.onItemTapped() }
                        }
                    },
                    { _: AdapterItemSelectableSpaceBinding -> }
            )
        }

        binding.itemsRecyclerView.dismissKeyboardWhenScrolling()

        binding.saveButton.bindEnabled(viewModel.isSaveButtonEnabled)
        binding.saveButton.bindLoading(viewModel.isSaveButtonLoading)
        // The when expression must cover every SaveButtonStyle value, so adding a style needs a
        // new label branch here.
        binding.saveButton.bindText(viewModel.saveButtonStyle.map {
            when (it) {
                CUSTOMIZE -> getString(R.string.common_customize)
                SAVE_AND_CUSTOMIZE -> getString(R.string.common_save_and_customize)
            }
        })
        binding.saveButton.setOnClickListener { viewModel.onSaveTapped() }
    }
}
