/*
 * A color option tied to a mutable icon state. A tap stores a copy of the icon with this color,
 * and isSelected maps that same state to whether the icon's color equals this one.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import live.bunch.model.ColorHex
import live.bunch.model.clubs.ClubIcon

class ClubIconColorItemViewModelImpl(
    override val color: ColorHex,
    private val icon: MutableStateFlow<ClubIcon>
) : ChangeClubIconViewModel.ColorItemViewModel {

    override val isSelected: Flow<Boolean>
        get() = ClubIconColorItemSelectedFlow(icon, this)

    override fun onItemTapped() {
        icon.value = icon.value.copy(color = color)
    }
}
