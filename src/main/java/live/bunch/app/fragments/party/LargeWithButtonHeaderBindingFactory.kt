/*
 * Inflates the large header-with-button layout; passing false lets the parent supply layout
 * parameters while leaving the new view unattached for the caller to add.
 */
package live.bunch.app.fragments.party

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemSectionHeaderLargeWithButtonBinding

class LargeWithButtonHeaderBindingFactory : (ViewGroup, LayoutInflater) -> ViewBinding {
  override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding = AdapterItemSectionHeaderLargeWithButtonBinding.inflate(inflater, parent, false)
}
