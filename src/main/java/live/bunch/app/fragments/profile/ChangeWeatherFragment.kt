/*
 * Shows a bottom sheet that lists weather choices from ChangeWeatherViewModel in a recycler view.
 * Each row is one of three row view models, and all three use the same selectable avatar-editor
 * item layout. The layout is created through createViewAsync, so the binding and the list are set
 * up in onAsyncViewCreated rather than in onViewCreated. Each row mirrors its view model's
 * selection and shows an icon from a bundled drawable, a remote URL or a fixed drawable. Taps are
 * passed to the row view model, which owns any state change.
 */
package live.bunch.app.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.bindImageDrawable
import live.bunch.app.bindings.bindImageUrl
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindSelected
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.app.utils.dismissKeyboardWhenScrolling
import live.bunch.core.core
import live.bunch.unicorn.R
import live.bunch.palette.R as PaletteR
import live.bunch.unicorn.databinding.AdapterItemAvatarEditorSelectableItemBinding
import live.bunch.unicorn.databinding.BottomSheetChangeWeatherBinding
import live.bunch.viewmodel.profile.statusprofile.ChangeWeatherViewModel

class ChangeWeatherFragment : StandardBottomSheetFragment() {

    /**
     * The binding is held through the viewLifecycle delegate and is only assigned in
     * onAsyncViewCreated, so it must not be read before that callback runs.
     */
    private var binding: BottomSheetChangeWeatherBinding by viewLifecycle()

    /**
     * The view model is built lazily from the core view-model factory with this fragment's scope,
     * and later accesses reuse that same instance.
     */
    override val viewModel: ChangeWeatherViewModel by lazy {
        core().viewModels.changeWeatherViewModel(scope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createViewAsync(R.layout.bottom_sheet_change_weather, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        makeTransparent()
    }

    /**
     * Everything that needs the inflated layout happens here. The base call comes first so the
     * sheet's own setup is done before the rows are bound.
     */
    override fun onAsyncViewCreated(view: View) {
        super.onAsyncViewCreated(view)

        binding = BottomSheetChangeWeatherBinding.bind(view)
        binding.apply {
            // Prepare for scrolling
            val rv = itemsRecyclerView
            // The recycler view is handed to the sheet's dismissability handling before any items
            // are bound to it.
            tieDismissabilityTo(rv)

            // Bind View-ViewModels
            rv.bindItems(viewModel.items) {

                // Local weather rows pick a bundled drawable from their asset id instead of
                // loading an image.
                addViewType(
                    viewModelClass = ChangeWeatherViewModel.LocalWeatherItemViewModel::class,
                    bindingCreator = { parent, inflater ->
                        AdapterItemAvatarEditorSelectableItemBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                    },
                    binder = { rowViewModel, rowBinding ->
                        rowBinding.apply {
                            root.bindSelected(rowViewModel.isSelected)
                            // The spinner stays hidden because this row type never waits on a
                            // network load.
                            loadingSpinner.visibility = View.GONE

                            iconImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            iconImageView.bindImageDrawable(
                                rowViewModel.assetId.map {
                                    // The asset id's raw value is compared with four fixed ids. A
                                    // null asset id or any other value falls back to
                                    // clear_content_icon, so the row still shows an icon.
                                    when(it?.rawValue) {
                                        "380b22bc-8ff5-4a8f-c346-fb9deec33276" -> R.drawable.cloudy
                                        "4327b785-6c47-457f-c346-fb9d68452596" -> R.drawable.snowy
                                        "dfea9b5a-14aa-479b-c346-fb9df7c87958" -> R.drawable.rainy
                                        "ce8e2997-86b6-44df-c346-fb9d69bc3ab5" -> R.drawable.sunny
                                        else -> R.drawable.clear_content_icon
                                    }
                                }
                            )

                            root.setOnClickListener {
                                // The fragment only forwards the tap. Selection changes come back
                                // through isSelected.
                                rowViewModel.onItemTapped()
                            }
                        }
                    }
                )

                addViewType(
                    viewModelClass = ChangeWeatherViewModel.WeatherItemViewModel::class,
                    bindingCreator = { parent, inflater ->
                        AdapterItemAvatarEditorSelectableItemBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                    },
                    binder = { rowViewModel, rowBinding ->
                        rowBinding.apply {
                            root.bindSelected(rowViewModel.isSelected)
                            loadingSpinner.visibility = View.GONE

                            iconImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            // Remote rows load their icon from the iconUrl flow, and the spinner
                            // is passed in along with it. The trailing block configures the Glide
                            // request for this image.
                            iconImageView.bindImageUrl(
                                rowViewModel.iconUrl,
                                loadingSpinner
                            ) {
                                transition(DrawableTransitionOptions.withCrossFade())
                                // If the load fails, the palette's exclamation drawable is shown.
                                // The crossfade softens the swap to the loaded image.
                                error(PaletteR.drawable.ic_exclamation)

                                fitCenter()
                            }

                            root.setOnClickListener {
                                rowViewModel.onItemTapped()
                            }
                        }
                    }
                )
                // Default rows carry no icon data of their own. They always show
                // clear_content_icon, which is set once at bind time rather than from a flow.
                addViewType(
                    viewModelClass = ChangeWeatherViewModel.DefaultWeatherItemViewModel::class,
                    bindingCreator = { parent, inflater ->
                        AdapterItemAvatarEditorSelectableItemBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                    },
                    binder = { rowViewModel, rowBinding ->
                        rowBinding.apply {
                            root.bindSelected(rowViewModel.isSelected)

                            loadingSpinner.visibility = View.GONE

                            iconImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            iconImageView.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    R.drawable.clear_content_icon
                                )
                            )

                            root.setOnClickListener {
                                rowViewModel.onItemTapped()
                            }
                        }
                    }
                )
            }

            // Scrolling the list also dismisses the keyboard.
            rv.dismissKeyboardWhenScrolling()
        }
    }
}
