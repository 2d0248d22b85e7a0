/*
 * Wraps an onboarding tutorial view model so that it and each of its slides carry screen metadata
 * for metrics, while their flows are still read from the wrapped object. Each wrapper builds a
 * dot-joined path from the parent path and its own segment. It derives a ScreenMetadata from that
 * path and its instance id, and hands the metadata to the wrapped object when that object is
 * ScreenMetadataAware. The slides flow hands each emitted slide to wrapViewModel with the tracker,
 * instance id and this wrapper's path. The other flows pass through unchanged.
 */
package live.bunch.viewmodel.onboarding.tutorial

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.wrapViewModel

/**
 * An empty parentPath marks a root screen, so the path gets no leading dot; any other value is
 * used as the prefix of this screen's path.
 */
internal class OnboardingTutorialViewModelWithMetrics(
        private val original: OnboardingTutorialViewModel,
        userActionTracker: UserActionTracker,
        instanceId: Int,
        parentPath: String
): OnboardingTutorialViewModel, ScreenMetadataProvider {

    private val userActionTracker: UserActionTracker = userActionTracker
    private val instanceId: Int = instanceId
    /**
     * Assigned only in init; the metadata getter reads it, so it must be set before metadata is
     * first read.
     */
    private val path: String

    init
    {
        // For example, parentPath "Main" gives "Main.OnboardingTutorial", and an empty parentPath
        // gives just "OnboardingTutorial".
        path = if (parentPath.isEmpty()) "OnboardingTutorial" else parentPath + ".OnboardingTutorial"

        // This must run after path is assigned, because reading metadata reads path. Originals
        // that are not ScreenMetadataAware get no metadata from here.
        val aware = original as? ScreenMetadataAware
        aware?.metadata = metadata
    }

    /**
     * Rebuilt on every read from the path. "Main.OnboardingTutorial" yields name
     * "OnboardingTutorial" and root "Main". A path with no dot yields the same segment for both.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first())

    // Each slide is replaced by its metrics-aware wrapper; unknown slide types are rejected.
    override val slides: Flow<List<OnboardingTutorialViewModel.SlideViewModel>> by
        lazy {
            // The lazy delegate builds this mapped flow once. The mapping runs on every emitted
            // list, so each emission produces new wrappers. An unrecognised slide type throws
            // while the flow is being collected, not when this property is read.
            original.slides
                    .map {
                        it.map {
                            when (it) {
                                is OnboardingTutorialViewModel.HomeSlideViewModel -> it.wrapViewModel(
                                        userActionTracker = userActionTracker,
                                        screenInstanceId = instanceId,
                                        path = path)
                                is OnboardingTutorialViewModel.ExperiencesSlideViewModel -> it.wrapViewModel(
                                        userActionTracker = userActionTracker,
                                        screenInstanceId = instanceId,
                                        path = path)
                                is OnboardingTutorialViewModel.SpacesSlideViewModel -> it.wrapViewModel(
                                        userActionTracker = userActionTracker,
                                        screenInstanceId = instanceId,
                                        path = path)
                                else -> throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.onboarding.tutorial.OnboardingTutorialViewModel.HomeSlideViewModel, live.bunch.viewmodel.onboarding.tutorial.OnboardingTutorialViewModel.ExperiencesSlideViewModel, live.bunch.viewmodel.onboarding.tutorial.OnboardingTutorialViewModel.SpacesSlideViewModel].")
                            }
                        }
                    }
        }

    /**
     * The identity map leaves each index as the original flow emitted it.
     */
    override val currentSlideIndex: Flow<Int> by
        lazy {
            original.currentSlideIndex
                    .map {
                        it
                    }
        }

    /**
     * Same identity pass-through as currentSlideIndex; styles are not altered.
     */
    override val nextButtonStyle: Flow<OnboardingTutorialViewModel.NextButtonStyle> by
        lazy {
            original.nextButtonStyle
                    .map {
                        it
                    }
        }

    /**
     * The nested wrappers share one pattern. Each appends its own segment to the parent path, then
     * pushes its metadata into an aware original during construction.
     */
    internal class SlideViewModelWithMetrics(
            private val original: OnboardingTutorialViewModel.SlideViewModel,
            userActionTracker: UserActionTracker,
            instanceId: Int,
            parentPath: String
    ): OnboardingTutorialViewModel.SlideViewModel, ScreenMetadataProvider {

        private val userActionTracker: UserActionTracker = userActionTracker
        private val instanceId: Int = instanceId
        private val path: String

        init
        {
            // With parentPath "OnboardingTutorial" this gives "OnboardingTutorial.Slide", so
            // metadata names "Slide" under root "OnboardingTutorial".
            path = if (parentPath.isEmpty()) "Slide" else parentPath + ".Slide"

            val aware = original as? ScreenMetadataAware
            aware?.metadata = metadata
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                    instanceId,
                    path.split(".").last(),
                    path.split(".").first())

    }

    internal class HomeSlideViewModelWithMetrics(
            private val original: OnboardingTutorialViewModel.HomeSlideViewModel,
            userActionTracker: UserActionTracker,
            instanceId: Int,
            parentPath: String
    ): OnboardingTutorialViewModel.HomeSlideViewModel, ScreenMetadataProvider {

        private val userActionTracker: UserActionTracker = userActionTracker
        private val instanceId: Int = instanceId
        private val path: String

        init
        {
            // Given parentPath "Main.OnboardingTutorial", the path becomes
            // "Main.OnboardingTutorial.HomeSlide". Metadata then reports name "HomeSlide" and root
            // "Main"; the middle segment is dropped.
            path = if (parentPath.isEmpty()) "HomeSlide" else parentPath + ".HomeSlide"

            val aware = original as? ScreenMetadataAware
            aware?.metadata = metadata
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                    instanceId,
                    path.split(".").last(),
                    path.split(".").first())

    }

    internal class ExperiencesSlideViewModelWithMetrics(
            private val original: OnboardingTutorialViewModel.ExperiencesSlideViewModel,
            userActionTracker: UserActionTracker,
            instanceId: Int,
            parentPath: String
    ): OnboardingTutorialViewModel.ExperiencesSlideViewModel, ScreenMetadataProvider {

        private val userActionTracker: UserActionTracker = userActionTracker
        private val instanceId: Int = instanceId
        private val path: String

        init
        {
            // The path is built the same way with the "ExperiencesSlide" segment; an empty
            // parentPath gives "ExperiencesSlide" alone.
            path = if (parentPath.isEmpty()) "ExperiencesSlide" else parentPath + ".ExperiencesSlide"

            val aware = original as? ScreenMetadataAware
            aware?.metadata = metadata
        }

        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                    instanceId,
                    path.split(".").last(),
                    path.split(".").first())

    }

    internal class SpacesSlideViewModelWithMetrics(
            private val original: OnboardingTutorialViewModel.SpacesSlideViewModel,
            userActionTracker: UserActionTracker,
            instanceId: Int,
            parentPath: String
    ): OnboardingTutorialViewModel.SpacesSlideViewModel, ScreenMetadataProvider {

        private val userActionTracker: UserActionTracker = userActionTracker
        private val instanceId: Int = instanceId
        private val path: String

        init
        {
            // The path is built the same way with the "SpacesSlide" segment; an empty parentPath
            // gives "SpacesSlide" alone.
            path = if (parentPath.isEmpty()) "SpacesSlide" else parentPath + ".SpacesSlide"

            val aware = original as? ScreenMetadataAware
            aware?.metadata = metadata
        }

        /**
         * As in the other wrappers, only the first and last path segments reach the metadata.
         */
        override val metadata: ScreenMetadata
            get() = ScreenMetadata(
                    instanceId,
                    path.split(".").last(),
                    path.split(".").first())

    }

}
