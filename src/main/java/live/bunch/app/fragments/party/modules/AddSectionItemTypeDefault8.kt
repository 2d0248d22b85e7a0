/*
 * Binding callback that deliberately leaves the received view binding unchanged.
 */
package live.bunch.app.fragments.party.modules

import androidx.viewbinding.ViewBinding

class AddSectionItemTypeDefault8 :
    Function1<ViewBinding, Unit> {
    override fun invoke(binding: ViewBinding) {
    }
}
