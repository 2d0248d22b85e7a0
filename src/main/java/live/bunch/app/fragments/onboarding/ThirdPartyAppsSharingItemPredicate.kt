/*
 * Stateless predicate that accepts only section list items carrying a third-party apps sharing
 * carousel view model. Any other object yields false.
 */
package live.bunch.app.fragments.onboarding

import live.bunch.app.bindings.SectionedListItem
import live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModel

internal object ThirdPartyAppsSharingItemPredicate : (Any) -> Boolean {
  override fun invoke(it: Any): Boolean {
    return it is SectionedListItem.Item<*>
      && it.itemViewModel is CommonThirdPartyAppsSharingCarouselViewModel
  }
}
