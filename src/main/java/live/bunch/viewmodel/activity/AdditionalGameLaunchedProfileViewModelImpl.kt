/*
 * Exposes the given Flow<Int> as additionalProfiles without adding any logic of its own.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow

class AdditionalGameLaunchedProfileViewModelImpl(
    override val additionalProfiles: Flow<Int>
) : SelectActivityViewModel.AdditionalGameLaunchedProfileViewModel
