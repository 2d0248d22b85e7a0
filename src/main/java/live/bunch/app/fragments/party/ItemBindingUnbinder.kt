/*
 * Fits the (ViewBinding) -> Unit shape of an unbind callback and ignores its argument.
 */
package live.bunch.app.fragments.party

import androidx.viewbinding.ViewBinding

internal class ItemBindingUnbinder : (ViewBinding) -> Unit {

    // Nothing to release for this item type.
    override fun invoke(binding: ViewBinding) {
    }

}
