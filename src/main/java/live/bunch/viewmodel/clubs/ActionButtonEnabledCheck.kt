/*
 * Decides whether the user item's action button can be tapped, checking loading first so that a
 * pending action disables every action type.
 */
package live.bunch.viewmodel.clubs

/**
 * Resolves whether the action button is enabled for the given action type.
 */
internal class ActionButtonEnabledCheck {

    suspend operator fun invoke(
        actionType: ClubDetailsViewModel.UserItemViewModel.ActionType,
        isPartyKnocked: Boolean,
        isActionButtonLoading: Boolean
    ): Boolean = when {
        isActionButtonLoading -> {
            false
        }
        actionType == ClubDetailsViewModel.UserItemViewModel.ActionType.JOIN ||
        actionType == ClubDetailsViewModel.UserItemViewModel.ActionType.WAVE -> {
            true
        }
        actionType == ClubDetailsViewModel.UserItemViewModel.ActionType.KNOCK -> {
            // KNOCK stays enabled only until the party is reported as knocked.
            !isPartyKnocked
        }
        else -> {
            // Any other type, such as NONE or IN_SAME_PARTY, gets a disabled button.
            false
        }
    }
}
