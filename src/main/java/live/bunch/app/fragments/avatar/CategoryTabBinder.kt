/*
 * Binds one subcategory tab. It chooses the tab's icon from the subcategory type, marks the tab
 * selected while the pager's selected page equals the tab's position, and moves the pager to that
 * position on tap. The index from the IndexedValue is what links each tab to a pager page, so tab
 * order must match page order.
 */
package live.bunch.app.fragments.avatar

import androidx.core.content.ContextCompat

import live.bunch.app.bindings.bindSelected
import live.bunch.app.bindings.selectedPage
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.avatar.SubCategoryType
import live.bunch.unicorn.databinding.AdapterItemAvatarEditorCategoryBinding
import live.bunch.unicorn.databinding.ViewEditorSubcategoryTabBinding
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel

internal class CategoryTabBinder(
    private val fragment: AvatarEditorFragment,
    private val binding: AdapterItemAvatarEditorCategoryBinding
) :
    (IndexedValue<AvatarEditorViewModel.SubCategoryViewModel>, ViewEditorSubcategoryTabBinding) -> Unit {
    override fun invoke(
        indexedSubcategory: IndexedValue<AvatarEditorViewModel.SubCategoryViewModel>,
        tabBinding: ViewEditorSubcategoryTabBinding
    ) {
        // The index is the tab's position in the adapter list; it is used both for the selected
        // state and as the pager page to show.
        val (index, subcategory) = indexedSubcategory
        tabBinding.root.setImageDrawable(
            ContextCompat.getDrawable(
                fragment.requireContext(),
                when (subcategory.subCategoryType) {
                    SubCategoryType.HAIR -> R.drawable.ic_editor_hair
                    SubCategoryType.EYES -> R.drawable.ic_editor_eye
                    SubCategoryType.EYEBROWS -> R.drawable.ic_editor_eyelashes
                    SubCategoryType.NOSE -> R.drawable.ic_editor_nose
                    SubCategoryType.EARS -> R.drawable.ic_editor_ear
                    SubCategoryType.MOUTH -> R.drawable.ic_editor_mouth
                    SubCategoryType.BEARD -> R.drawable.ic_editor_moustache
                    SubCategoryType.CLOTHING_TOP -> R.drawable.ic_editor_shirt
                    SubCategoryType.CLOTHING_BOTTOM -> R.drawable.ic_editor_pants
                    SubCategoryType.SHOES -> R.drawable.ic_editor_shoe
                    SubCategoryType.GLASSES -> R.drawable.ic_editor_glasses
                    SubCategoryType.HAT -> R.drawable.ic_editor_hat
                    SubCategoryType.EARRINGS -> R.drawable.ic_editor_earrings
                    SubCategoryType.GLOVES -> R.drawable.ic_editor_glove
                    SubCategoryType.BODY -> R.drawable.ic_editor_body
                }
            )
        )
        // For example, with index 2 the tab reads as selected only while selectedPage() emits 2.
        tabBinding.root.bindSelected(SelectedIndexFlow(binding.subcategoryViewPager.selectedPage(), index))
        tabBinding.root.setOnClickListener {
            // Setting currentItem uses ViewPager2's default smooth scroll, unlike the non-animated
            // reset in ResetPageToFirst.
            binding.subcategoryViewPager.currentItem = index
        }
    }
}
