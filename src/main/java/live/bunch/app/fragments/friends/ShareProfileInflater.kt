/*
 * Inflates the view binding for the third-party share options row. Unlike the other inflaters here
 * it is public, and it passes false so the view is not attached to the parent.
 */
package live.bunch.app.fragments.friends

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import live.bunch.unicorn.databinding.AdapterItemThirdPartyShareOptionsBinding

public class ShareProfileInflater : Lambda<ViewBinding>(2),
    Function2<ViewGroup, LayoutInflater, ViewBinding> {
  public override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding =
    AdapterItemThirdPartyShareOptionsBinding.inflate(inflater, parent, false)
}
