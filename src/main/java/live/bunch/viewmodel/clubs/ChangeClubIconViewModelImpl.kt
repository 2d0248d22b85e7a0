/*
 * Keeps the icon being edited in one state flow, seeded from the constructor, which emoji edits
 * replace and each color item receives. Done passes the latest value to the injected result
 * producer; cancel calls its cancel instead.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf

import live.bunch.model.clubs.ClubIcon
import live.bunch.viewmodel.navigation.NavigationResultProducer

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ChangeClubIconViewModelImpl(
    override val scope: Scope,
    icon: ClubIcon
) : ChangeClubIconViewModel, KoinScopeComponent {

    /**
     * Resolved lazily from the scope passed in, on first use.
     */
    private val resultProducer: NavigationResultProducer<ClubIcon> by inject()

    override val icon = MutableStateFlow(icon)

    // Rebuilt on every access; each item tracks the shared icon state
    override val colorItems: Flow<List<ChangeClubIconViewModel.ColorItemViewModel>>
        get() = ClubIcon.defaultColors
            .map { color ->
                ClubIconColorItemViewModelImpl(color, this.icon)
            }
            .let {
                // Emits the list once, so the list itself never changes after collection.
                flowOf(it)
            }

    override fun onEmojiChanged(emoji: String) {
        // copy replaces only the emoji and keeps every other field of the current icon.
        this.icon.value = this.icon.value.copy(emoji = emoji)
    }

    override fun onDoneTapped() {
        resultProducer.produce(this.icon.value)
    }

    override fun onCancelTapped() {
        resultProducer.cancel()
    }

}
