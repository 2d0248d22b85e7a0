/*
 * Holds the invitation kind given at construction and answers Okay by handing Unit to the result
 * producer.
 */
package live.bunch.viewmodel.dialogs.errors

import live.bunch.viewmodel.navigation.NavigationResultProducer

class InvitationExpiredErrorViewModelImpl(
    override val invitationType: InvitationExpiredErrorViewModel.InvitationType,
    private val resultProducer: NavigationResultProducer<Unit>
) : InvitationExpiredErrorViewModel {

    override fun onOkayTapped() {
        resultProducer.produce(Unit)
    }
}
