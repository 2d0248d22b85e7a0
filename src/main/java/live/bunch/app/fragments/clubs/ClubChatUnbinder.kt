/*
 * Unbinding a club chat row does nothing; it holds no cleanup.
 */
package live.bunch.app.fragments.clubs

import androidx.viewbinding.ViewBinding

internal class ClubChatUnbinder : Function1<ViewBinding, Unit> {
    override fun invoke(b: ViewBinding) {}
}
