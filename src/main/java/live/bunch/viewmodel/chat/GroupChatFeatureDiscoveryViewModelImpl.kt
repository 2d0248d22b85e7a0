/*
 * Turns the discovery screen's two taps into a navigation result: each handler hands the matching
 * Choice to a producer resolved from the given Koin scope.
 */
package live.bunch.viewmodel.chat

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

internal class GroupChatFeatureDiscoveryViewModelImpl(
    override val scope: Scope
) : GroupChatFeatureDiscoveryViewModel, KoinScopeComponent {

    /**
     * The by inject() delegate resolves lazily, so the scope must provide this producer by the
     * time of the first tap.
     */
    private val resultProducer: NavigationResultProducer<GroupChatFeatureDiscoveryViewModel.Choice> by inject()

    override fun onCreateGroupTapped() {
        resultProducer.produce(GroupChatFeatureDiscoveryViewModel.Choice.CREATE_GROUP)
    }

    override fun onLaterTapped() {
        resultProducer.produce(GroupChatFeatureDiscoveryViewModel.Choice.LATER)
    }

}
