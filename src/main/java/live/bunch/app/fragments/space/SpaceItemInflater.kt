/*
 * Inflates a space row with the parent passed but not attached, so the row keeps the parent's
 * layout params and the adapter adds the view itself.
 */
package live.bunch.app.fragments.space

import android.view.LayoutInflater
import android.view.ViewGroup
import live.bunch.unicorn.databinding.AdapterItemExploreModuleSpaceBinding

internal object SpaceItemInflater : (ViewGroup, LayoutInflater) -> AdapterItemExploreModuleSpaceBinding {

    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): AdapterItemExploreModuleSpaceBinding {
        return AdapterItemExploreModuleSpaceBinding.inflate(inflater, parent, false)
    }

}
