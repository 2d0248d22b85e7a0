package live.bunch.overlay;

/** The overlay library's build settings. */
public final class BuildConfig {
    /** On: a tap on a preview opens its controls; off: the tap toggles its audio. */
    public static final boolean ADVANCED_PREVIEW_CONTROLS = false;
}
