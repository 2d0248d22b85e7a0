/*
 * Inflates the no-results row's view binding, using the parent for layout parameters but without
 * adding the view to it.
 */
package live.bunch.app.fragments.friends

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import live.bunch.unicorn.databinding.AdapterItemNoResultsBinding

class NoResultsBindingFactory : (ViewGroup, LayoutInflater) -> ViewBinding {

  override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding =
      AdapterItemNoResultsBinding.inflate(inflater, parent, false)
}
