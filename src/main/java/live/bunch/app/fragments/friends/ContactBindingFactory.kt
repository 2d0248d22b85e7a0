/*
 * Inflates the contact row's view binding, using the parent for layout parameters but not
 * attaching the view, so the caller adds it.
 */
package live.bunch.app.fragments.friends

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import live.bunch.unicorn.databinding.AdapterItemContactBinding

class ContactBindingFactory : (ViewGroup, LayoutInflater) -> ViewBinding {

  override fun invoke(parent: ViewGroup, inflater: LayoutInflater): ViewBinding =
      AdapterItemContactBinding.inflate(inflater, parent, false)
}
