/*
 * Supplies a do-nothing binding callback for the Your Friends header, leaving the row untouched.
 */
package live.bunch.app.fragments.activity

import androidx.viewbinding.ViewBinding

/**
 * Callback for the "Your Friends" header binding that does nothing.
 */
public class YourFriendsHeaderNoOpCallback : (ViewBinding) -> Unit {
    override fun invoke(binding: ViewBinding) {
        // No-op
    }
}
