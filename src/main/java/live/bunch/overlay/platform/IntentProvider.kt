package live.bunch.overlay.platform
