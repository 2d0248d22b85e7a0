/*
 * Builds the view for one swatch set by calling colorSetView with the subcategory binding's
 * colorSetsContainer.
 */
package live.bunch.app.fragments.avatar

import android.view.View

import live.bunch.unicorn.databinding.AdapterItemAvatarEditorSubcategoryBinding
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel

private class SwatchSetViewFactory(
    private val binding: AdapterItemAvatarEditorSubcategoryBinding,
) : (AvatarEditorViewModel.SwatchSetViewModel) -> View {

    /**
     * The binding is captured once, so every swatch set view this factory builds uses the same
     * container.
     */
    override fun invoke(colorSet: AvatarEditorViewModel.SwatchSetViewModel) = colorSetView(binding.colorSetsContainer, colorSet)

}
