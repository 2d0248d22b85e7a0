/*
 * Action on a contacts-permission-required binding that does nothing with it.
 */
package live.bunch.app.fragments.friends

import androidx.viewbinding.ViewBinding

class NoOpContactsPermissionRequiredAction : (ViewBinding) -> Unit {
    override fun invoke(binding: ViewBinding) {
    }
}
