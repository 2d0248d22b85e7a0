package live.bunch.model.v1;

public interface GameDetailsOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
  boolean hasBanner();
  GameBanner getBanner();
}
