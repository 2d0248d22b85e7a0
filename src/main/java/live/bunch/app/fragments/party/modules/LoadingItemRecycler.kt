/*
 * Recycle hook for loading rows; empty, since the binder sets nothing.
 */
package live.bunch.app.fragments.party.modules

import androidx.viewbinding.ViewBinding

class LoadingItemRecycler : (ViewBinding) -> Unit {

    override fun invoke(binding: ViewBinding) {
    }

}
