/*
 * Detach hook for the no-results row; the binding is left untouched.
 */
package live.bunch.app.fragments.friends

import androidx.viewbinding.ViewBinding

class NoResultsItemDetacher : (ViewBinding) -> Unit {

  override fun invoke(binding: ViewBinding) = Unit
}
