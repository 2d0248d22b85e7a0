/*
 * Inflates the space editor category page binding into the given parent without attaching it, so
 * the pager that hosts it can add it later.
 */
package live.bunch.app.fragments.space.home_customization

import android.view.LayoutInflater
import android.view.ViewGroup

import live.bunch.unicorn.databinding.AdapterItemSpaceEditorCategoryBinding

internal object CategoryBindingFactory : (ViewGroup, LayoutInflater) -> AdapterItemSpaceEditorCategoryBinding {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): AdapterItemSpaceEditorCategoryBinding =
        AdapterItemSpaceEditorCategoryBinding.inflate(inflater, parent, false)
}
