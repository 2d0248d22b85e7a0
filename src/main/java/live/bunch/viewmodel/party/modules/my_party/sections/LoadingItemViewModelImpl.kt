/*
 * Marks a loading placeholder in the party list, identified by a fixed diffable key.
 */
package live.bunch.viewmodel.party.modules.my_party.sections

import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.party.MyPartyModuleViewModel

internal class LoadingItemViewModelImpl : MyPartyModuleViewModel.LoadingItemViewModel {
  override val diffableKey = DiffableKey("loading")
}
