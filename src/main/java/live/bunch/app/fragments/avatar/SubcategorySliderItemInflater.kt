/*
 * Inflates a slider row binding with the given inflater, using the parent only for layout params
 * since false keeps the row unattached.
 */
package live.bunch.app.fragments.avatar

import android.view.LayoutInflater
import android.view.ViewGroup
import live.bunch.unicorn.databinding.AdapterItemAvatarEditorSliderItemBinding

internal object SubcategorySliderItemInflater : (ViewGroup, LayoutInflater) -> AdapterItemAvatarEditorSliderItemBinding {

    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): AdapterItemAvatarEditorSliderItemBinding =
            AdapterItemAvatarEditorSliderItemBinding.inflate(inflater, parent, false)
}
