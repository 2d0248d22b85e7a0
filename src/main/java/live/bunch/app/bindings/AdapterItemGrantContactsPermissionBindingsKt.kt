/*
 * Wires the grant-contacts-permission list item so each tap on its enable button calls the view
 * model's onEnableTapped.
 */
package live.bunch.app.bindings

import live.bunch.unicorn.databinding.AdapterItemGrantContactsPermissionBinding
import live.bunch.viewmodel.contacts_matching.common.CommonContactsPermissionRequiredItemViewModel

fun AdapterItemGrantContactsPermissionBinding.bind(
    viewModel: CommonContactsPermissionRequiredItemViewModel,
) {
    enableButton.setOnClickListener {
        viewModel.onEnableTapped()
    }
}
