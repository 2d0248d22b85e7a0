/*
 * Section header binding action whose body is empty, changing nothing.
 */
package live.bunch.app.fragments.friends

import androidx.viewbinding.ViewBinding

class NoOpSectionHeaderAction : (ViewBinding) -> Unit {
    override fun invoke(binding: ViewBinding) { }
}
