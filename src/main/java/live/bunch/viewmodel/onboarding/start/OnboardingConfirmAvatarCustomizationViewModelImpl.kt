/*
 * Implements the customize-or-skip screen by reporting the choice as a Boolean navigation result:
 * true for customize, false for skip.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class OnboardingConfirmAvatarCustomizationViewModelImpl
  constructor(override val scope: Scope) : OnboardingConfirmAvatarCustomizationViewModel, KoinScopeComponent {

  // Resolved lazily from the constructor-supplied scope on the first tap, not at construction.
  private val resultProducer by inject<NavigationResultProducer<Boolean>>()

  override fun onSkipTapped() {
    resultProducer.produce(false)
  }

  override fun onCustomizeTapped() {
    resultProducer.produce(true)
  }
}
