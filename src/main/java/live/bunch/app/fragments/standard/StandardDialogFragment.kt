/*
 * A base dialog fragment that ties screen metrics, optional asynchronous inflation and navigation
 * results together. The ScreenMetadata for the screen comes from the subclass's viewModel, which
 * must implement ScreenMetadataProvider. The screen lifecycle tracker gets that metadata in
 * onCreate, and the first-layout report gets it once the real view exists. On detach, the
 * navigation token receives either the result stored by resultProducer or a cancellation.
 */
package live.bunch.app.fragments.standard

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.lifecycle.lifecycleScope
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.plus
import live.bunch.app.metrics.lifecycleObserver
import live.bunch.core.core
import live.bunch.group.video.chat.party.games.R
import live.bunch.metrics.ScreenLifecycleTracker
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.viewmodel.navigation.NavigationResultProducer

abstract class StandardDialogFragment : AppCompatDialogFragment() {
    private val logger = Logger.withTag("StandardDialogFragment")
    private val screenLifecycleTracker: ScreenLifecycleTracker by lazy { core().screenLifecycleTracker() }
    /**
     * This scope is not bound to the fragment lifecycle. Only onDetach cancels it.
     */
    protected val scope: CoroutineScope = MainScope() + CoroutineName("ViewModelScope")
    /**
     * Set by NavigationResultProducerImpl.produce and read once in onDetach. If it is still null
     * at that point, the result is cancelled instead.
     */
    private var producedResult: Any? = null

    protected open val occupyFullWidth: Boolean = false

    /**
     * Consider overriding [onAsyncViewCreated]
     * to access the created view instance.
     */
    protected fun createViewAsync(@LayoutRes layout: Int, rootContainer: ViewGroup?): View {
        // This empty container is returned at once as the fragment's view. The inflated layout is
        // added to it later.
        val asyncContainer = FrameLayout(requireContext())
        // The tag tells onViewCreated to skip its initialization wait, because onAsyncViewCreated
        // does that for the real view.
        asyncContainer.tag = ASYNC_VIEW_TAG
        AsyncLayoutInflater(requireContext()).inflate(layout, rootContainer) { asyncView: View, resId: Int, parent: ViewGroup? ->
            if (context == null) {
                logger.w { "Async view finished creating after fragment lost context. Skipping onAsyncViewCreated()" }
                return@inflate
            }
            onAsyncViewCreated(asyncView)
            asyncContainer.addView(asyncView)
        }
        return asyncContainer
    }

    /**
     * Use this function instead of [onViewCreated] whenever creating a view with [createViewAsync].
     * It is called once the view requested with [createViewAsync] has been inflated,
     * right before it is added to its container.
     */
    protected open fun onAsyncViewCreated(view: View) {
        waitForInitialization(metadata())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(screenLifecycleTracker.lifecycleObserver(::metadata))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Full width applies only to the window width. The height still wraps the content.
        if (occupyFullWidth) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_inset_background)

        // A view that was inflated normally is measured here. Async placeholders are measured in
        // onAsyncViewCreated instead.
        if (view.tag != ASYNC_VIEW_TAG) {
            waitForInitialization(metadata())
        }
    }

    override fun onDetach() {
        super.onDetach()
        scope.cancel()

        // If a token exists, exactly one of produceResult or cancelResult is called for it.
        navigationToken()?.let { token ->
            producedResult?.let { result -> navigator().produceResult(token, result) }
                ?: navigator().cancelResult(token)
        }
    }

    protected fun <T : Any> resultProducer(): NavigationResultProducer<T> = NavigationResultProducerImpl()

    private inner class NavigationResultProducerImpl<T : Any> : NavigationResultProducer<T> {
        override fun produce(result: T) {
            producedResult = result
            // The dismissal waits until the fragment is resumed, so calling this while paused
            // still closes the dialog later.
            lifecycleScope.launchWhenResumed { dismissAllowingStateLoss() }
        }

        override fun cancel() {
            lifecycleScope.launchWhenResumed { dismissAllowingStateLoss() }
        }
    }

    /**
     * Throws if the viewModel does not implement ScreenMetadataProvider. This affects onCreate's
     * observer and both initialization paths.
     */
    internal fun metadata(): ScreenMetadata {
        val metadataProvider = viewModel
        if (metadataProvider !is ScreenMetadataProvider) {
            throw Exception("viewModel $metadataProvider does not implement ScreenMetadataProvider. Did you forget to annotate it with @Screen, or to wrap it with wrapViewModel()?")
        }
        return metadataProvider.metadata
    }

    protected abstract val viewModel: Any

    private companion object {
        /**
         * A runtime-unique Int, used only as a tag value that can be compared.
         */
        val ASYNC_VIEW_TAG = View.generateViewId()
    }
}
