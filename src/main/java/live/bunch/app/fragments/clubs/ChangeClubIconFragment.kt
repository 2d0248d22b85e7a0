/*
 * Shows a bottom sheet for editing a club icon's emoji and color. The icon arrives as a JSON
 * string navigation argument and is decoded into a ClubIcon that seeds the view model. The preview
 * and the color list are bound to the view model's flows. Cancel, done and emoji picks go to the
 * view model, while color taps go to each item's own model.
 */
package live.bunch.app.fragments.clubs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import live.bunch.app.bindings.bindGradientDrawableBackgroundTint
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.bindVisible
import live.bunch.app.fragments.standard.StandardBottomSheetFragment
import live.bunch.app.fragments.standard.viewLifecycle
import live.bunch.core.core
import live.bunch.model.clubs.ClubIcon
import live.bunch.unicorn.databinding.AdapterItemClubIconColorBinding
import live.bunch.unicorn.databinding.BottomSheetChangeClubIconBinding
import live.bunch.viewmodel.clubs.ChangeClubIconViewModel

class ChangeClubIconFragment : StandardBottomSheetFragment() {

    private val args: ChangeClubIconFragmentArgs by navArgs()
    private var binding by viewLifecycle<BottomSheetChangeClubIconBinding>()

    /**
     * Built lazily, so the argument is decoded only on first access and not at construction. A
     * string that is not valid ClubIcon JSON makes decodeFromString throw at that point.
     */
    override val viewModel: ChangeClubIconViewModel by lazy {
        core().viewModels.changeClubIcon(scope, resultProducer(), Json.decodeFromString<ClubIcon>(args.icon))
    }

    override val heightRatios = HeightRatios(1f, 1f)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetChangeClubIconBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        makeTransparent()

        binding.cancelTextView.setOnClickListener {
            viewModel.onCancelTapped()
        }
        binding.doneTextView.setOnClickListener {
            viewModel.onDoneTapped()
        }
        binding.clubIcon.apply {
            // The preview's text and tint both map from the same icon flow, so a new emoji or a
            // new color redraws the preview from a single source.
            bindText(viewModel.icon.map { it.emoji })
            bindGradientDrawableBackgroundTint(viewModel.icon.map { it.color.rawValue })
        }
        // Each color row is inflated against the RecyclerView without attaching it, so the adapter
        // keeps control of adding and recycling it.
        binding.clubColorRecyclerView.bindItems(viewModel.colorItems) {
            addViewType(
                createViewBinding = { parent, inflater -> AdapterItemClubIconColorBinding.inflate(inflater, parent, false) },
                itemClass = ChangeClubIconViewModel.ColorItemViewModel::class,
                bindView = { model, binding ->
                    binding.clubColorImageView.apply {
                        // A swatch's color is fixed for its item, so it is wrapped in a one-value
                        // flow to fit the flow-based binding helper.
                        bindGradientDrawableBackgroundTint(flowOf(model.color.rawValue))
                    }
                    binding.highlightedBorder.apply {
                        // Only the border depends on selection, so picking another color changes
                        // border visibility without rebinding the swatch tint.
                        bindVisible(model.isSelected)
                    }
                    binding.clubColorImageView.setOnClickListener {
                        // The tap goes to the item's own model rather than the fragment's view
                        // model.
                        model.onItemTapped()
                    }
                }
            )
        }
        binding.emojiPicker.setOnEmojiPickedListener {
            // Only the emoji is taken from the picked entry and passed on.
            viewModel.onEmojiChanged(it.emoji)
        }
    }
}
