/*
 * A tap on this item passes the BLOCK choice to the shared navigation result producer as the
 * outcome of the settings screen.
 */
package live.bunch.viewmodel.user_profile.user_profile_settings

import live.bunch.viewmodel.navigation.NavigationResultProducer

internal class UserProfileSettingsBlockItemViewModelImpl(
   private val resultProducer: NavigationResultProducer<UserProfileSettingsViewModel.Choice>
) : UserProfileSettingsViewModel.BlockChoiceViewModel {

   override fun onItemTapped() {
      resultProducer.produce(UserProfileSettingsViewModel.Choice.BLOCK)
   }
}
