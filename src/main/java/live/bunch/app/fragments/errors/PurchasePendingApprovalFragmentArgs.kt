/*
 * Carries an id for the purchase-pending-approval screen; the static fromBundle reads it from the
 * Bundle's "id" string entry.
 */
package live.bunch.app.fragments.errors

import android.os.Bundle
import androidx.navigation.NavArgs
import live.bunch.app.navigation.requireStringArg

data class PurchasePendingApprovalFragmentArgs(val id: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PurchasePendingApprovalFragmentArgs(bundle.requireStringArg("id"))
    }
}
