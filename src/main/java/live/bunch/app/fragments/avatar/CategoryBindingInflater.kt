/*
 * Inflates the avatar editor category item binding for a given parent, as a function object.
 */
package live.bunch.app.fragments.avatar

import android.view.LayoutInflater
import android.view.ViewGroup

import live.bunch.unicorn.databinding.AdapterItemAvatarEditorCategoryBinding

private object CategoryBindingInflater : (ViewGroup, LayoutInflater) -> AdapterItemAvatarEditorCategoryBinding {

    /**
     * Passing false leaves attaching the inflated view to parent up to the caller.
     */
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater) = AdapterItemAvatarEditorCategoryBinding.inflate(inflater, parent, false)

}
