package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SpaceTheme extends GeneratedMessageLite<SpaceTheme, SpaceTheme.Builder> implements MessageLiteOrBuilder {
  private SpaceTheme() {}
  private AssetId mapId_;
  public boolean hasMapId() { return mapId_ != null; }
  public AssetId getMapId() { return mapId_ == null ? AssetId.getDefaultInstance() : mapId_; }
  private void setMapId(AssetId value) { value.getClass(); mapId_ = value; }
  private SpaceName name_;
  public boolean hasName() { return name_ != null; }
  public SpaceName getName() { return name_ == null ? SpaceName.getDefaultInstance() : name_; }
  private void setName(SpaceName value) { value.getClass(); name_ = value; }
  private int capacity_;
  public int getCapacity() { return capacity_; }
  private void setCapacity(int value) { capacity_ = value; }
  private ThumbnailUrl thumbnailUrl_;
  public boolean hasThumbnailUrl() { return thumbnailUrl_ != null; }
  public ThumbnailUrl getThumbnailUrl() { return thumbnailUrl_ == null ? ThumbnailUrl.getDefaultInstance() : thumbnailUrl_; }
  private void setThumbnailUrl(ThumbnailUrl value) { value.getClass(); thumbnailUrl_ = value; }
  private LogoUrl logoUrl_;
  public boolean hasLogoUrl() { return logoUrl_ != null; }
  public LogoUrl getLogoUrl() { return logoUrl_ == null ? LogoUrl.getDefaultInstance() : logoUrl_; }
  private void setLogoUrl(LogoUrl value) { value.getClass(); logoUrl_ = value; }
  private SpaceThemeId spaceThemeId_;
  public boolean hasSpaceThemeId() { return spaceThemeId_ != null; }
  public SpaceThemeId getSpaceThemeId() { return spaceThemeId_ == null ? SpaceThemeId.getDefaultInstance() : spaceThemeId_; }
  private void setSpaceThemeId(SpaceThemeId value) { value.getClass(); spaceThemeId_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new SpaceTheme(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "mapId_", "name_", "capacity_", "thumbnailUrl_", "logoUrl_", "spaceThemeId_", }; String info = "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0009\u0002\u0009\u0003\u0004\u0004\u0009\u0005\u0009\u0006\u0009"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<SpaceTheme> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (SpaceTheme.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<SpaceTheme>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final SpaceTheme DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new SpaceTheme(); GeneratedMessageLite.registerDefaultInstance(SpaceTheme.class, DEFAULT_INSTANCE); }
  public static SpaceTheme getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<SpaceTheme> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<SpaceTheme, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public boolean hasMapId() { return instance.hasMapId(); }
    public AssetId getMapId() { return instance.getMapId(); }
    public Builder setMapId(AssetId value) { copyOnWrite(); instance.setMapId(value); return this; }
    public boolean hasName() { return instance.hasName(); }
    public SpaceName getName() { return instance.getName(); }
    public Builder setName(SpaceName value) { copyOnWrite(); instance.setName(value); return this; }
    public int getCapacity() { return instance.getCapacity(); }
    public Builder setCapacity(int value) { copyOnWrite(); instance.setCapacity(value); return this; }
    public boolean hasThumbnailUrl() { return instance.hasThumbnailUrl(); }
    public ThumbnailUrl getThumbnailUrl() { return instance.getThumbnailUrl(); }
    public Builder setThumbnailUrl(ThumbnailUrl value) { copyOnWrite(); instance.setThumbnailUrl(value); return this; }
    public boolean hasLogoUrl() { return instance.hasLogoUrl(); }
    public LogoUrl getLogoUrl() { return instance.getLogoUrl(); }
    public Builder setLogoUrl(LogoUrl value) { copyOnWrite(); instance.setLogoUrl(value); return this; }
    public boolean hasSpaceThemeId() { return instance.hasSpaceThemeId(); }
    public SpaceThemeId getSpaceThemeId() { return instance.getSpaceThemeId(); }
    public Builder setSpaceThemeId(SpaceThemeId value) { copyOnWrite(); instance.setSpaceThemeId(value); return this; }
  }
}
