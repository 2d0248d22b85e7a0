/*
 * A section filter that accepts every list section, whatever its contents.
 */
package live.bunch.app.fragments.party.modules

import live.bunch.viewmodel.lists.ListSectionViewModel

object AlwaysTrueSectionFilter : (ListSectionViewModel<*>) -> Boolean {
    override fun invoke(it: ListSectionViewModel<*>) = true
}
