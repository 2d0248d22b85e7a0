/*
 * Inflates the invite contact row layout, which InviteContactItemBinder casts to. The parent is
 * used for layout params and the view is left unattached.
 */
package live.bunch.app.fragments.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemInviteContactActionBinding

internal class InviteContactActionInflater : (ViewGroup, LayoutInflater) -> ViewBinding {

  override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding {
    return AdapterItemInviteContactActionBinding.inflate(inflater, parent, false)
  }
}
