/*
 * Answers the leave-photobooth dialog through a Boolean navigation result: true on confirm, false
 * on cancel, and true without any tap whenever the current space's selected activity is not the
 * photobooth.
 */
package live.bunch.viewmodel.dialogs.confirm_leave

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.model.activity.ActivityDetails
import live.bunch.repository.space.SpaceRepository
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class ConfirmLeavePhotoboothViewModelImpl(
    private val resultProducer: NavigationResultProducer<Boolean>,
    override val scope: Scope
) : KoinScopeComponent, ConfirmLeavePhotoboothViewModel {

    /**
     * Both are resolved lazily from the Koin scope given to the constructor, so that scope must
     * provide a CoroutineScope and a SpaceRepository.
     */
    private val coroutineScope: CoroutineScope by inject()
    private val spaceRepository: SpaceRepository by inject()

    init {
        // A null space, party or details chain maps to false as well, so losing the space also
        // produces true; each such emission produces again.
        coroutineScope.launch {
            spaceRepository.currentSpace
                .map { space ->
                    space?.breakoutParty?.partyDetails?.selectedActivity is ActivityDetails.Photobooth
                } // whether the current activity is the photobooth
                .filter { !it } // and now it's not the activity
                .collect {
                    // confirm exiting
                    resultProducer.produce(true)
                }
        }
    }

    override fun onConfirmTapped() {
        resultProducer.produce(true)
    }

    override fun onCancelTapped() {
        resultProducer.produce(false)
    }
}
