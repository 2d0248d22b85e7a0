/*
 * Inflates the view binding for a contacts-on-Bunch row. The parent is used for layout parameters,
 * and false keeps the row unattached to it.
 */
package live.bunch.app.fragments.friends

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import live.bunch.unicorn.databinding.AdapterItemContactsOnBunchBinding

internal class ContactsOnBunchInflater : Lambda<ViewBinding>(2),
    Function2<ViewGroup, LayoutInflater, ViewBinding> {
  override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding =
    AdapterItemContactsOnBunchBinding.inflate(inflater, parent, false)
}
