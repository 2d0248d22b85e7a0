/*
 * Inflates the explore space item binding for list rows. The parent supplies layout parameters,
 * and passing false leaves the new view unattached to it.
 */
package live.bunch.app.fragments.space

import android.view.LayoutInflater
import android.view.ViewGroup
import live.bunch.unicorn.databinding.AdapterItemExploreModuleSpaceBinding

internal object SpaceBindingFactory : (ViewGroup, LayoutInflater) -> AdapterItemExploreModuleSpaceBinding {
    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): AdapterItemExploreModuleSpaceBinding =
        AdapterItemExploreModuleSpaceBinding.inflate(inflater, parent, false)
}
