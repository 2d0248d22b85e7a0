/*
 * No-op unbind callback for header rows; nothing is released.
 */
package live.bunch.app.fragments.space

import androidx.viewbinding.ViewBinding

class ExploreHeaderUnbinder : (ViewBinding) -> Unit {

    override fun invoke(binding: ViewBinding) {}
}
