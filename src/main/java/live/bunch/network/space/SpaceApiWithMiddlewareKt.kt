package live.bunch.network.space
