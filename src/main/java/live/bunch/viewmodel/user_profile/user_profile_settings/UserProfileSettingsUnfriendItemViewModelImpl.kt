/*
 * When tapped, this item sends the UNFRIEND choice through the shared navigation result producer,
 * making it the outcome of the settings screen.
 */
package live.bunch.viewmodel.user_profile.user_profile_settings

import live.bunch.viewmodel.navigation.NavigationResultProducer

internal class UserProfileSettingsUnfriendItemViewModelImpl(
   private val resultProducer: NavigationResultProducer<UserProfileSettingsViewModel.Choice>
) : UserProfileSettingsViewModel.UnfriendChoiceViewModel {

   override fun onItemTapped() {
      resultProducer.produce(UserProfileSettingsViewModel.Choice.UNFRIEND)
   }
}
