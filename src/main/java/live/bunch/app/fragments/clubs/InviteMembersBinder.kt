/*
 * Binds the invite-new-members row by casting its view model and binding to the invite types, then
 * forwards any tap on the row to the view model's invite handler.
 */
package live.bunch.app.fragments.clubs

import androidx.viewbinding.ViewBinding
import live.bunch.app.bindings.SectionedListItem
import live.bunch.unicorn.databinding.AdapterItemInviteNewMembersBinding
import live.bunch.viewmodel.clubs.ClubDetailsViewModel

@Suppress("FunctionName")
internal class InviteMembersBinder : Function2<SectionedListItem.Item<*>, ViewBinding, Unit> {

    override fun invoke(item: SectionedListItem.Item<*>, binding: ViewBinding) {
        val vm = item.itemViewModel as ClubDetailsViewModel.InviteNewMembersItemViewModel
        val b = binding as AdapterItemInviteNewMembersBinding

        b.root.setOnClickListener {
            vm.onInviteNewMembersTapped()
        }
    }
}
