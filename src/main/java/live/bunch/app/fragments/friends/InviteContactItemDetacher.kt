package live.bunch.app.fragments.friends

import androidx.viewbinding.ViewBinding

import kotlin.jvm.internal.Lambda

/**
 * Setup step for the row binding, called with the binding alone and no item.
 */
class InviteContactItemDetacher :
    Lambda<Unit>(1),
    (ViewBinding) -> Unit {
    override fun invoke(binding: ViewBinding) {
        // Nothing to set up for this binding.
    }

}
