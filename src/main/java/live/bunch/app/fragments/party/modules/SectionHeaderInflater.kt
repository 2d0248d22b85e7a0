/*
 * Inflates the section header binding. Passing false means the caller attaches the view itself,
 * while the parent still supplies layout params.
 */
package live.bunch.app.fragments.party.modules

import android.view.LayoutInflater
import android.view.ViewGroup

import live.bunch.unicorn.databinding.AdapterItemSectionHeaderBinding

object SectionHeaderInflater : (ViewGroup, LayoutInflater) -> AdapterItemSectionHeaderBinding {
    override fun invoke(
        parent: ViewGroup,
        inflater: LayoutInflater
    ) = AdapterItemSectionHeaderBinding.inflate(inflater, parent, false)
}
