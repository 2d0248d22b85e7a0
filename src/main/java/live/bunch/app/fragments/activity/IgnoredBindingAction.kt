/*
 * Takes any view binding and does nothing, for use where an action is required.
 */
package live.bunch.app.fragments.activity

import androidx.viewbinding.ViewBinding

class IgnoredBindingAction : Function1<ViewBinding, Unit>
{
    override fun invoke(viewBinding: ViewBinding)
    {
    }
}
