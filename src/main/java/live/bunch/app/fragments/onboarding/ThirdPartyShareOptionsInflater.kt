/*
 * Inflates the third-party share options item layout for a list row. The parent supplies layout
 * params only, and the view is not attached, because the list adds item views itself.
 */
package live.bunch.app.fragments.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import live.bunch.unicorn.databinding.AdapterItemThirdPartyShareOptionsBinding

internal class ThirdPartyShareOptionsInflater : (ViewGroup, LayoutInflater) -> ViewBinding {

  override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding {
    return AdapterItemThirdPartyShareOptionsBinding.inflate(inflater, parent, false)
  }
}
