/*
 * Binds nothing: it accepts any view binding and returns Unit without touching it.
 */
package live.bunch.app.fragments.activity

import androidx.viewbinding.ViewBinding

class ExperiencesHeaderBindingNoOp : (ViewBinding) -> Unit {

    override fun invoke(binding: ViewBinding) = Unit

}
