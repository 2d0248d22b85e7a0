/*
 * Creates the early-access section header with a button by inflating its layout without adding it
 * to parent, returning it typed only as ViewBinding.
 */
package live.bunch.app.fragments.space

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderEarlyAccessWithButtonBinding

class SectionHeaderEarlyAccessFactory : (ViewGroup, LayoutInflater) -> ViewBinding {

    override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding {
        return AdapterItemSectionHeaderEarlyAccessWithButtonBinding.inflate(inflater, parent, false)
    }
}
