/*
 * A one-argument function over view bindings whose invoke does nothing; Lambda(1) declares that
 * arity of one.
 */
package live.bunch.app.fragments.rewards

import androidx.viewbinding.ViewBinding
import kotlin.jvm.internal.Lambda

/**
 * Default binder for a section item type; leaves the binding untouched.
 */
class AddSectionItemTypeDefaultLambda : Lambda<Unit>(1), Function1<ViewBinding, Unit> {
    override fun invoke(binding: ViewBinding) {

    }
}
