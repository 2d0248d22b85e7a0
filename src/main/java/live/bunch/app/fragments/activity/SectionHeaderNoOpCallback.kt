/*
 * Supplies a do-nothing binding callback for plain section headers, which need no extra setup.
 */
package live.bunch.app.fragments.activity

import androidx.viewbinding.ViewBinding

/**
 * Callback for the plain section header binding that does nothing.
 */
public class SectionHeaderNoOpCallback : (ViewBinding) -> Unit {
    override fun invoke(binding: ViewBinding) {
        // No-op
    }
}
