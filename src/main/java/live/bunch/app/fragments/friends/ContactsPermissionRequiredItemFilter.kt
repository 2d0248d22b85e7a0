package live.bunch.app.fragments.friends

import kotlin.jvm.internal.Lambda

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel

/**
 * Matches rows whose view model is a permission-required invite item; anything that is not a
 * SectionedListItem.Item<*> yields false.
 */
class ContactsPermissionRequiredItemFilter :
    Lambda<Boolean>(1),
    (Any) -> Boolean {
    override fun invoke(it: Any): Boolean =
        it is SectionedListItem.Item<*> &&
                it.itemViewModel is AddFriendsModalViewModel.InviteContactsPermissionRequiredSectionViewModel.InviteContactsPermissionRequiredItemViewModel

    companion object {
        /**
         * One shared instance works because the matcher holds no state.
         */
        @JvmField
        val INSTANCE = ContactsPermissionRequiredItemFilter()
    }

}
