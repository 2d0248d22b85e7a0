/*
 * Opens web pages in a Chrome Custom Tab on the current activity for several feedback, onboarding,
 * profile and YouTube navigators. The feedback, bug report and feature request URLs come from
 * flows, so those navigations launch a coroutine on the given scope and open only the first
 * emitted URL. If that flow completes without emitting, nothing opens. The FAQ, terms and privacy
 * URLs are plain values and open at once on the caller's thread.
 */
package live.bunch.app.navigation

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import live.bunch.core.ActivityProvider
import live.bunch.core.core
import live.bunch.model.URL
import live.bunch.viewmodel.feedback.FeatureRequestViewModel
import live.bunch.viewmodel.feedback.ReportBugViewModel
import live.bunch.viewmodel.feedback.ShareFeedbackViewModel
import live.bunch.viewmodel.onboarding.start.PrivacyPolicyViewModel
import live.bunch.viewmodel.onboarding.start.TermsOfServiceViewModel
import live.bunch.viewmodel.profile.FaqViewModel
import live.bunch.viewmodel.youtube.YouTubePrivacyPolicyViewModel
import live.bunch.viewmodel.youtube.YouTubeTermsOfServiceViewModel

/**
 * In app chrome navigator (Chrome Custom Tabs)
 */
class InAppChromeNavigator(
    private val activityProvider: ActivityProvider,
    private val scope: CoroutineScope
) : ShareFeedbackViewModel.Navigator,
    ReportBugViewModel.Navigator,
    FeatureRequestViewModel.Navigator,
    FaqViewModel.Navigator,
    TermsOfServiceViewModel.Navigator,
    PrivacyPolicyViewModel.Navigator,
    YouTubeTermsOfServiceViewModel.Navigator,
    YouTubePrivacyPolicyViewModel.Navigator {

    override fun navigateToShareFeedback() {
        // The activity is looked up only after the flow emits, so the tab opens on whichever
        // activity is current at that moment.
        scope.launch {
            core().viewModels.shareFeedbackViewModel().url
                .firstOrNull()?.apply {
                    launchCustomTab(this)
                }
        }
    }

    override fun navigateToReportBug() {
        scope.launch {
            core().viewModels.reportBugViewModel().url
                .firstOrNull()?.apply {
                    launchCustomTab(this)
                }
        }
    }

    override fun navigateToFaq() {
        // This opens synchronously and does not touch the coroutine scope.
        launchCustomTab(core().viewModels.faqViewModel().url)
    }

    override fun navigateToTermsOfService() {
        launchCustomTab(core().viewModels.termsOfServiceViewModel().url)
    }

    override fun navigateToPrivacyPolicy() {
        launchCustomTab(core().viewModels.privacyPolicyViewModel().url)
    }

    override fun navigateToYouTubeTermsOfService() {
        launchCustomTab(core().viewModels.youTubeTermsOfService().url)
    }

    override fun navigateToYouTubePrivacyPolicy() {
        launchCustomTab(core().viewModels.youTubePrivacyPolicy().url)
    }

    override fun navigateToFeatureRequest() {
        scope.launch {
            core().viewModels.featureRequestViewModel().url
                .firstOrNull()?.apply {
                    launchCustomTab(this)
                }
        }
    }

    /**
     * Builds a default Custom Tabs intent on each call, and the URL's path string is parsed as the
     * full address to open.
     */
    private fun launchCustomTab(url: URL) {
        CustomTabsIntent
            .Builder().build()
            .launchUrl(activityProvider.requireActivity(), Uri.parse(url.path))
    }
}
