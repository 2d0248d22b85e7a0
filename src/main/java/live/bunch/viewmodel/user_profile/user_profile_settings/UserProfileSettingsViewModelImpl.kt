/*
 * Builds the settings menu for one account by combining its friendship state, its block state, the
 * current space and an A/B experiment variant into a list of choice items. Every item is handed
 * the same result producer, so a tap on any item ends as that item's Choice result. The name and
 * the menu are recomputed whenever their source flows emit.
 */
package live.bunch.viewmodel.user_profile.user_profile_settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

import live.bunch.model.AccountId
import live.bunch.model.Variant
import live.bunch.model.space.SpaceType
import live.bunch.repository.block.BlockRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.metrics.AbTestingRepository
import live.bunch.repository.metrics.ActiveExperiments
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.navigation.NavigationResultProducer

class UserProfileSettingsViewModelImpl(
   private val id: AccountId,
   private val friendRepository: FriendsRepository,
   private val userProfileRepository: UserProfileRepository,
   private val blockRepository: BlockRepository,
   private val spaceRepository: SpaceRepository,
   private val resultProducer: NavigationResultProducer<UserProfileSettingsViewModel.Choice>,
   private val abTestingRepository: AbTestingRepository
) : UserProfileSettingsViewModel {

   /**
    * Variant of the easy-friending experiment, read in choices to decide whether adding a friend
    * is offered outside a home space.
    */
   private val isInEasyFriendingInPubSpace: Flow<Variant> =
      abTestingRepository.variant(ActiveExperiments.EASY_FRIENDING_IN_PUB_SPACES.id)

   /**
    * This is a getter, so each read builds a new flow. A missing profile yields an empty name
    * rather than null.
    */
   override val displayName: Flow<String>
      get() = userProfileRepository.profile(id)
      .map { profile -> profile?.displayName ?: "" }

   /**
    * This getter emits only after all four sources have emitted and the block state is non-null,
    * and each emission builds fresh item view models. For example, a blocked account gives Report,
    * Unblock. A friend gives Unfriend, Report, Block. A non-friend with the experiment off and
    * outside home gives Report, Block.
    */
   override val choices: Flow<List<UserProfileSettingsViewModel.ChoiceItemViewModel>>
      get() = combine(
         friendRepository.isFriend(id),
         blockRepository.isAccountBlocked(id).filterNotNull(),
         spaceRepository.currentSpace,
         isInEasyFriendingInPubSpace
      ) { isFriend, isBlocked, space, variant ->
         val list = mutableListOf<UserProfileSettingsViewModel.ChoiceItemViewModel>()

         // Blocked accounts skip the friend logic entirely, so no friend or Block choice appears
         // alongside Unblock.
         if (isBlocked) {
            list.add(createReportChoiceViewModel())
            list.add(createUnblockChoiceViewModel())
            return@combine list
         }

         // A null space or missing space details counts as not home.
         val isHome = space?.spaceDetails?.spaceType == SpaceType.HOME

         if (isFriend) {
            list.add(createUnfriendChoiceViewModel())
         } else {
            // Exposure is recorded on every emission where the account is neither blocked nor a
            // friend, before the variant is checked, whether or not the add option ends up shown.
            abTestingRepository.expose(ActiveExperiments.EASY_FRIENDING_IN_PUB_SPACES.id)

            /* Adding a friend is offered in any space when the experiment
               is on, otherwise only in a home space */
            if (variant.value == "on") {
               list.add(
                  createAddFriendChoiceViewModel()
               )
            }
            else if (isHome) {
               list.add(
                  createAddFriendChoiceViewModel()
               )
            }
         }

         // Report and Block close every non-blocked list, after any friend choice.
         list.add(createReportChoiceViewModel())
         list.add(createBlockChoiceViewModel())

         list
      }

   private fun createBlockChoiceViewModel(): UserProfileSettingsViewModel.BlockChoiceViewModel =
      UserProfileSettingsBlockItemViewModelImpl(resultProducer)

   private fun createUnblockChoiceViewModel(): UserProfileSettingsViewModel.UnblockChoiceViewModel =
      UserProfileSettingsUnblockItemViewModelImpl(
         resultProducer
      )

   private fun createAddFriendChoiceViewModel(): UserProfileSettingsViewModel.AddFriendChoiceViewModel =
      UserProfileSettingsAddFriendItemViewModelImpl(
         resultProducer
      )

   private fun createUnfriendChoiceViewModel(): UserProfileSettingsViewModel.UnfriendChoiceViewModel =
      UserProfileSettingsUnfriendItemViewModelImpl(
         resultProducer
      )

   private fun createReportChoiceViewModel(): UserProfileSettingsViewModel.ReportChoiceViewModel =
      UserProfileSettingsReportItemViewModelImpl(resultProducer)
}
