/*
 * Exposes a save-button style flow by delegating every Flow member to the wrapped flow.
 */
package live.bunch.viewmodel.space.change_home

import kotlinx.coroutines.flow.Flow

class SaveButtonStyleFlow(
    private val original: Flow<ChangeHomeSpaceViewModel.SaveButtonStyle>
) : Flow<ChangeHomeSpaceViewModel.SaveButtonStyle> by original
