/*
 * Supplies a per-binding callback that accepts any view binding and leaves it unchanged.
 */
package live.bunch.app.fragments.party

import androidx.viewbinding.ViewBinding

class InviteFriendsViewBindingNoOp : (ViewBinding) -> Unit {
    override fun invoke(binding: ViewBinding) {
        // No operation
    }
}
