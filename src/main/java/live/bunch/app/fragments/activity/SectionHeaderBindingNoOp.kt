/*
 * Does nothing with the view binding it receives and just returns Unit.
 */
package live.bunch.app.fragments.activity

import androidx.viewbinding.ViewBinding

class SectionHeaderBindingNoOp : (ViewBinding) -> Unit {

    override fun invoke(binding: ViewBinding) = Unit

}
