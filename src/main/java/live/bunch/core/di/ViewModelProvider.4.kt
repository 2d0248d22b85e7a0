package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.chat.management.ConfirmLeaveChatViewModel
import live.bunch.viewmodel.chat.management.ConfirmLeaveChatViewModelImpl
import live.bunch.viewmodel.chat.management.dialogs.ConfirmRemoveGroupMemberViewModel
import live.bunch.viewmodel.chat.management.dialogs.ConfirmRemoveGroupMemberViewModelImpl
import live.bunch.viewmodel.clubs.ConfirmLeaveClubViewModel
import live.bunch.viewmodel.clubs.ConfirmLeaveClubViewModelImpl
import live.bunch.viewmodel.clubs.ConfirmRemoveClubMemberViewModel
import live.bunch.viewmodel.clubs.ConfirmRemoveClubMemberViewModelImpl
import live.bunch.viewmodel.contacts_matching.ContactsMatchingConfirmCodeViewModel
import live.bunch.viewmodel.contacts_matching.ContactsMatchingConfirmCodeViewModelImpl
import live.bunch.viewmodel.dialogs.confirm_leave.ConfirmLeaveViewModel
import live.bunch.viewmodel.dialogs.confirm_leave.ConfirmLeaveViewModelImpl
import live.bunch.viewmodel.dialogs.confirm_leave_space.ConfirmLeaveSpaceExperienceViewModel
import live.bunch.viewmodel.dialogs.confirm_leave_space.ConfirmLeaveSpaceExperienceViewModelImpl
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.party.dialogs.ConfirmReturnToHomeViewModel
import live.bunch.viewmodel.party.dialogs.ConfirmReturnToHomeViewModelImpl
import live.bunch.viewmodel.settings.ConfirmLogoutViewModel
import live.bunch.viewmodel.settings.ConfirmLogoutViewModelImpl
import live.bunch.viewmodel.space.change_home.dialogs.ConfirmDiscardCustomizationsViewModel
import live.bunch.viewmodel.space.change_home.dialogs.ConfirmDiscardCustomizationsViewModelImpl
import live.bunch.viewmodel.space.contextual_home.dialogs.ConfirmKickEveryoneFromHomeViewModel
import live.bunch.viewmodel.space.contextual_home.dialogs.ConfirmKickEveryoneFromHomeViewModelImpl
import live.bunch.viewmodel.space.contextual_home.dialogs.ConfirmKickIndividualFromHomeViewModel
import live.bunch.viewmodel.space.contextual_home.dialogs.ConfirmKickIndividualFromHomeViewModelImpl
import live.bunch.viewmodel.space.customize_home.dialogs.ConfirmResetSpaceCustomizationsViewModel
import live.bunch.viewmodel.space.customize_home.dialogs.ConfirmResetSpaceCustomizationsViewModelImpl
import live.bunch.viewmodel.user_profile.dialogs.ConfirmReportViewModel
import live.bunch.viewmodel.user_profile.dialogs.ConfirmReportViewModelImpl
import live.bunch.viewmodel.user_profile.dialogs.ConfirmUnfriendViewModel
import live.bunch.viewmodel.user_profile.dialogs.ConfirmUnfriendViewModelImpl
import live.bunch.viewmodel.youtube.ConfirmStopWatchingYouTubeViewModel
import live.bunch.viewmodel.youtube.ConfirmStopWatchingYouTubeViewModelImpl

import org.koin.core.scope.Scope

// Factory functions for confirmation dialog view models. Scoped ones get their own Koin scope
// that lives as long as the given coroutine scope; the others are wrapped directly.
class ViewModelProvider(
    private val koinScope: Scope
) {

    /**
     * The explicit type argument on provideViewModel fixes the interface type that is returned and
     * resolved, rather than the implementation class. Keep it in step with the declared return
     * type when the two change.
     */
    fun confirmResetSpaceCustomizations(
        resultProducer: NavigationResultProducer<Boolean>,
        scope: CoroutineScope
    ): ConfirmResetSpaceCustomizationsViewModel =
        provideViewModel<ConfirmResetSpaceCustomizationsViewModel>(scope, resultProducer) {
            ConfirmResetSpaceCustomizationsViewModelImpl(it)
        }

    fun confirmDiscardCustomizations(
        resultProducer: NavigationResultProducer<Boolean>,
        scope: CoroutineScope
    ): ConfirmDiscardCustomizationsViewModel =
        provideViewModel<ConfirmDiscardCustomizationsViewModel>(scope, resultProducer) {
            ConfirmDiscardCustomizationsViewModelImpl(it)
        }

    /**
     * This takes no coroutine scope. The implementation is built directly and passed through
     * wrap(), so it gets none of the Koin scope handling that the scope-taking factories use.
     */
    fun confirmLeaveSpaceExperienceViewModel(
        resultProducer: NavigationResultProducer<Boolean>
    ): ConfirmLeaveSpaceExperienceViewModel = ConfirmLeaveSpaceExperienceViewModelImpl(resultProducer).wrap()


    fun confirmKickEveryoneFromHomeViewModel(
        resultProducer: NavigationResultProducer<Boolean>
    ): ConfirmKickEveryoneFromHomeViewModel = ConfirmKickEveryoneFromHomeViewModelImpl(resultProducer).wrap()

    fun confirmKickIndividualFromHomeViewModel(
        resultProducer: NavigationResultProducer<Boolean>
    ): ConfirmKickIndividualFromHomeViewModel = ConfirmKickIndividualFromHomeViewModelImpl(resultProducer).wrap()

    /**
     * The scope passed here bounds the Koin scope created for this view model. Pass one that ends
     * when the dialog is dismissed.
     */
    fun confirmLogoutViewModel(
        resultProducer: NavigationResultProducer<Boolean>,
        scope: CoroutineScope
    ): ConfirmLogoutViewModel = provideViewModel<ConfirmLogoutViewModel>(scope, resultProducer) {
        ConfirmLogoutViewModelImpl(it)
    }

    /**
     * Each call builds a new implementation, so repeated calls never share state between dialogs.
     */
    fun confirmLeaveViewModel(
        resultProducer: NavigationResultProducer<Boolean>
    ): ConfirmLeaveViewModel = ConfirmLeaveViewModelImpl(resultProducer).wrap()

    fun confirmReturnToHome(
        resultProducer: NavigationResultProducer<Boolean>,
        scope: CoroutineScope
    ): ConfirmReturnToHomeViewModel = provideViewModel<ConfirmReturnToHomeViewModel>(scope, resultProducer) {
        ConfirmReturnToHomeViewModelImpl(it)
    }

    /**
     * Here the coroutine scope comes before the result producer, the reverse of
     * confirmLogoutViewModel and confirmReturnToHome. Positional callers must follow each
     * signature, because swapping the two arguments does not compile.
     */
    fun confirmStopWatchingYouTube(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>
    ): ConfirmStopWatchingYouTubeViewModel = provideViewModel<ConfirmStopWatchingYouTubeViewModel>(scope, resultProducer) {
        ConfirmStopWatchingYouTubeViewModelImpl(it)
    }

    /**
     * This one is unscoped like confirmLeaveChat. Its result producer is the only input, and it is
     * handed straight to the implementation.
     */
    fun confirmRemoveGroupMember(
        resultProducer: NavigationResultProducer<Boolean>
    ): ConfirmRemoveGroupMemberViewModel = ConfirmRemoveGroupMemberViewModelImpl(resultProducer).wrap()

    fun confirmLeaveChat(
        resultProducer: NavigationResultProducer<Boolean>
    ): ConfirmLeaveChatViewModel = ConfirmLeaveChatViewModelImpl(resultProducer).wrap()

    fun confirmReportViewModel(
        resultProducer: NavigationResultProducer<Boolean>
    ): ConfirmReportViewModel = ConfirmReportViewModelImpl(resultProducer).wrap()

    fun confirmUnfriendViewModel(
        resultProducer: NavigationResultProducer<Boolean>
    ): ConfirmUnfriendViewModel = ConfirmUnfriendViewModelImpl(resultProducer).wrap()

    /**
     * Like confirmStopWatchingYouTube, this takes the scope first. Keep the argument order stable,
     * because reordering these parameters breaks positional call sites.
     */
    fun confirmRemoveClubMember(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>
    ): ConfirmRemoveClubMemberViewModel = provideViewModel<ConfirmRemoveClubMemberViewModel>(scope, resultProducer) {
        ConfirmRemoveClubMemberViewModelImpl(it)
    }

    fun confirmLeaveClub(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>
    ): ConfirmLeaveClubViewModel = provideViewModel<ConfirmLeaveClubViewModel>(scope, resultProducer) {
        ConfirmLeaveClubViewModelImpl(it)
    }

    /**
     * The phone number is captured by the factory lambda and handed to the implementation
     * alongside the lambda argument, so this is the only dialog here whose view model carries
     * caller data beyond the result producer.
     */
    fun contactsMatchingConfirmCode(
        phoneNumber: String,
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>
    ): ContactsMatchingConfirmCodeViewModel = provideViewModel<ContactsMatchingConfirmCodeViewModel>(scope, resultProducer) {
        ContactsMatchingConfirmCodeViewModelImpl(it, phoneNumber)
    }
}
