/*
 * Inflates the checkbox-style contact row layout, which LocalContactItemBinder casts to. The
 * parent is used for layout params and the view is left unattached.
 */
package live.bunch.app.fragments.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemInviteContactCheckboxBinding

internal class InviteContactCheckboxInflater : (ViewGroup, LayoutInflater) -> ViewBinding {

  override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding {
    return AdapterItemInviteContactCheckboxBinding.inflate(inflater, parent, false)
  }
}
