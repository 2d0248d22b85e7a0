/*
 * Header binder that does nothing, for header rows that need no data bound.
 */
package live.bunch.app.fragments.clubs

import androidx.viewbinding.ViewBinding

object SectionHeaderNoOpBinder : (ViewBinding) -> Unit {
    override fun invoke(binding: ViewBinding) = Unit
}
