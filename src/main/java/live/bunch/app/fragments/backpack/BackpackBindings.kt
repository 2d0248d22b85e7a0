/*
 * Connects the backpack bottom sheet to its view model. The view model's sectioned list is
 * unwrapped, turned into sectioned list items and handed to the recycler view, which has one view
 * type for backpack entries. The span count flow is bound to the same recycler view. Each row
 * shows the item's name and an icon chosen from its equipment type, and passes taps on to that
 * item's own view model.
 */
package live.bunch.app.fragments.backpack

import android.widget.ImageView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.app.bindings.SectionedListItem
import live.bunch.app.bindings.bindBackpackSpanCount
import live.bunch.app.bindings.bindImageDrawable
import live.bunch.app.bindings.bindItems
import live.bunch.app.bindings.bindText
import live.bunch.app.bindings.toSectionedListItems
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.equipment.EquipmentType
import live.bunch.unicorn.databinding.AdapterItemBackpackBinding
import live.bunch.unicorn.databinding.BottomSheetBackpackBinding
import live.bunch.viewmodel.backpack.BackpackBottomCardViewModel
import live.bunch.viewmodel.lists.unwrapSectionedList

fun BottomSheetBackpackBinding.bindViewModel(viewModel: BackpackBottomCardViewModel) {
    val context = root.context

    // Only entries whose item view model is a BackpackItemViewModel match the predicate below, so
    // that cast in bindView holds.
    itemsRecyclerView.bindItems(viewModel.sections.unwrapSectionedList().toSectionedListItems()) {
        addViewType(
            predicate = { item ->
                item is SectionedListItem.Item<*> && item.itemViewModel is BackpackBottomCardViewModel.BackpackItemViewModel
            },
            createViewBinding = { parent, inflater ->
                AdapterItemBackpackBinding.inflate(inflater, parent, false)
            },
            bindView = { item: SectionedListItem.Item<BackpackBottomCardViewModel.BackpackItemViewModel>, binding: AdapterItemBackpackBinding ->
                val itemViewModel = item.itemViewModel

                // Clip the item content to the root view's outline
                binding.root.clipToOutline = true

                binding.backpackItemLabel.bindText(itemViewModel.itemName)
                binding.iconImageView.bindEquipmentType(itemViewModel.equipmentType)

                binding.root.setOnClickListener {
                    // Taps go to the row's item view model, not to the sheet-level viewModel.
                    itemViewModel.onItemTapped()
                }
            }
        )
    }

    itemsRecyclerView.bindBackpackSpanCount(viewModel.spanCount)
}

fun ImageView.bindEquipmentType(equipmentType: Flow<EquipmentType>) {
    // Because the when has no else branch, it compiles only while it covers every EquipmentType,
    // so adding a constant forces a drawable mapping here.
    bindImageDrawable(equipmentType.map { type ->
        when (type) {
            EquipmentType.COIN_FLIP -> R.drawable.backpack_flipcoin
            EquipmentType.ROCK_PAPER_SCISSORS -> R.drawable.backpack_duel
            EquipmentType.BEACH_BALL -> R.drawable.backpack_beachball
            EquipmentType.DICE -> R.drawable.backpack_dice
        }
    })
}
