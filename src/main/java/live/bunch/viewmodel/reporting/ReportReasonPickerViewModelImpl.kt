/*
 * Implements the picker by turning taps into a navigation result: each reason handler passes its
 * fixed ReportReason to the result producer, and the cancel handler calls cancel on it instead.
 */
package live.bunch.viewmodel.reporting

import live.bunch.model.ReportReason
import live.bunch.model.ReportReason.ABUSE
import live.bunch.model.ReportReason.ANNOYING_ME
import live.bunch.model.ReportReason.HATE_SPEECH
import live.bunch.model.ReportReason.IMPERSONATION
import live.bunch.model.ReportReason.OTHER
import live.bunch.model.ReportReason.SELF_HARM
import live.bunch.model.ReportReason.SEXUAL
import live.bunch.model.ReportReason.SPAM
import live.bunch.viewmodel.navigation.NavigationResultProducer

class ReportReasonPickerViewModelImpl(private val resultProducer: NavigationResultProducer<ReportReason>) :
  ReportReasonPickerViewModel {
  /**
   * A getter, so every read builds a new list; this is the order callers receive, and it matches
   * the order of the tap handlers below.
   */
  override val items
    get() = listOf(
        ANNOYING_ME,
        SPAM,
        ABUSE,
        IMPERSONATION,
        SELF_HARM,
        SEXUAL,
        HATE_SPEECH,
        OTHER
    )

  /**
   * Each handler maps one-to-one onto an enum value, so adding a reason means adding it here, to
   * items and to the interface.
   */
  override fun onAnnoyingMeTapped() = resultProducer.produce(ANNOYING_ME)

  override fun onSpamTapped() = resultProducer.produce(SPAM)

  override fun onAbuseTapped() = resultProducer.produce(ABUSE)

  override fun onImpersonationTapped() = resultProducer.produce(IMPERSONATION)

  override fun onSelfHarmTapped() = resultProducer.produce(SELF_HARM)

  override fun onSexualTapped() = resultProducer.produce(SEXUAL)

  override fun onHateSpeechTapped() = resultProducer.produce(HATE_SPEECH)

  override fun onOtherTapped() = resultProducer.produce(OTHER)

  override fun onCancelTapped() = resultProducer.cancel()
}
