/*
 * Lets at most one renderer set render at a time: the active set with the highest priority value.
 * Each set weakly holds texture views per video identifier; setting isActive reruns the selection,
 * which flips isRendering and so starts or stops views through the provider.
 */
package live.bunch.video

import android.content.Context
import android.view.TextureView
import android.view.View
import java.lang.ref.WeakReference

/**
 * Хранит наборы рендереров по приоритетам и включает рендеринг только
 * у активного набора с наивысшим приоритетом.
 */
public class VideoRenderingHub(private val videoViewProvider: VideoViewProvider) {
    private val rendererSets = mutableMapOf<VideoRenderPriority, RendererSet>()

    public inner class RendererSet(public val priority: VideoRenderPriority) {
        // Weak references let a discarded view be collected without being removed; collected
        // entries are skipped when starting.
        private val renderers = mutableMapOf<VideoRenderIdentifier, WeakReference<TextureView>>()

        public var isActive: Boolean = false
            set(value) {
                field = value
                // Runs even when the value is unchanged, and the selection covers all sets, not
                // only this one.
                updateRendering()
            }

        public var isRendering: Boolean = false
            internal set(value) {
                // Skipping equal values keeps repeated selections from restarting views and firing
                // the listener.
                if (field == value) return
                field = value
                if (value) {
                    startAllRenderers()
                } else {
                    stopAllRenderers()
                }
                onRenderingChangedListener()
            }

        public var onRenderingChangedListener: () -> Unit = {}

        private fun startAllRenderers() {
            renderers.forEach { (identifier, rendererRef) ->
                val renderer = rendererRef.get() ?: return@forEach
                startRenderer(identifier, renderer)
            }
        }

        private fun stopAllRenderers() {
            renderers.keys.forEach { identifier ->
                stopRenderer(identifier)
            }
        }

        private fun startRenderer(identifier: VideoRenderIdentifier, renderer: TextureView) {
            when (identifier) {
                is VideoRenderIdentifier.LocalVideo -> {
                    videoViewProvider.renderLocalView(renderer)
                }

                is VideoRenderIdentifier.RemoteVideo -> {
                    videoViewProvider.renderRemoteView(
                        identifier = identifier.id,
                        textureView = renderer,
                    )
                }
            }
        }

        private fun stopRenderer(identifier: VideoRenderIdentifier) {
            when (identifier) {
                is VideoRenderIdentifier.LocalVideo -> {
                    videoViewProvider.stopLocalRender()
                }

                is VideoRenderIdentifier.RemoteVideo -> {
                    videoViewProvider.stopRemoteRender(identifier.id)
                }
            }
        }

        // A view attached while the set already renders starts at once; otherwise it waits for
        // startAllRenderers.
        private fun onRendererAttached(identifier: VideoRenderIdentifier, renderer: TextureView) {
            renderers[identifier] = WeakReference(renderer)
            if (isRendering) {
                startRenderer(identifier, renderer)
            }
        }

        public fun textureView(identifier: VideoRenderIdentifier, context: Context): TextureView =
            videoViewProvider.getVideoTextureView(context).also { onRendererAttached(identifier, it) }

        // Finds the identifier by reference identity with the stored view; an unknown or already
        // collected view returns without effect.
        public fun onRendererRemoved(textureView: View) {
            val identifier =
                renderers.entries.find { entry -> entry.value.get() === textureView }?.key
                ?: return
            renderers.remove(identifier)
            if (isRendering) {
                stopRenderer(identifier)
            }
        }
    }

    private fun updateRendering() {
        // Example: PARTY_ROOM and PICTURE_IN_PICTURE both active gives PICTURE_IN_PICTURE (value
        // 3); if none is active, the result is null and every set stops.
        val activeRenderer = rendererSets.values
            .filter { it.isActive }
            .maxByOrNull { it.priority.value }

        // Other sets stop before the winner starts, so their stop calls reach the provider first.
        rendererSets.values.forEach { rendererSet ->
            if (rendererSet !== activeRenderer) {
                rendererSet.isRendering = false
            }
        }

        activeRenderer?.isRendering = true
    }

    /**
     * Repeated calls with one priority return the same set, keeping its views and flags.
     */
    public fun rendererSet(priority: VideoRenderPriority): RendererSet =
        rendererSets.getOrPut(priority) {
            RendererSet(priority)
        }
}
