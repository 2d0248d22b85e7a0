package live.bunch.video

/**
 * An empty interface: implementing it requires no members at all.
 */
public interface VideoResourceReleaseCoordinator {

}
