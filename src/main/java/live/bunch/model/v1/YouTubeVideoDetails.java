package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class YouTubeVideoDetails extends GeneratedMessageLite<YouTubeVideoDetails, YouTubeVideoDetails.Builder> implements MessageLiteOrBuilder {
  private YouTubeVideoDetails() {}
  private YouTubeVideoId id_;
  public boolean hasId() { return id_ != null; }
  public YouTubeVideoId getId() { return id_ == null ? YouTubeVideoId.getDefaultInstance() : id_; }
  private void setId(YouTubeVideoId value) { value.getClass(); id_ = value; }
  private String title_ = "";
  public String getTitle() { return title_; }
  private void setTitle(String value) { value.getClass(); title_ = value; }
  private String description_ = "";
  public String getDescription() { return description_; }
  private void setDescription(String value) { value.getClass(); description_ = value; }
  private ThumbnailUrl thumbnailUrl_;
  public boolean hasThumbnailUrl() { return thumbnailUrl_ != null; }
  public ThumbnailUrl getThumbnailUrl() { return thumbnailUrl_ == null ? ThumbnailUrl.getDefaultInstance() : thumbnailUrl_; }
  private void setThumbnailUrl(ThumbnailUrl value) { value.getClass(); thumbnailUrl_ = value; }
  private com.google.protobuf.Timestamp uploadTime_;
  public boolean hasUploadTime() { return uploadTime_ != null; }
  public com.google.protobuf.Timestamp getUploadTime() { return uploadTime_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : uploadTime_; }
  private void setUploadTime(com.google.protobuf.Timestamp value) { value.getClass(); uploadTime_ = value; }
  private long viewCount_;
  public long getViewCount() { return viewCount_; }
  private void setViewCount(long value) { viewCount_ = value; }
  public static Builder newBuilder() { return DEFAULT_INSTANCE.createBuilder(); }
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new YouTubeVideoDetails(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "id_", "title_", "description_", "thumbnailUrl_", "uploadTime_", "viewCount_", }; String info = "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0009\u0002\u0208\u0003\u0208\u0004\u0009\u0005\u0009\u0006\u0002"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<YouTubeVideoDetails> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (YouTubeVideoDetails.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<YouTubeVideoDetails>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final YouTubeVideoDetails DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new YouTubeVideoDetails(); GeneratedMessageLite.registerDefaultInstance(YouTubeVideoDetails.class, DEFAULT_INSTANCE); }
  public static YouTubeVideoDetails getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<YouTubeVideoDetails> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<YouTubeVideoDetails, Builder> implements MessageLiteOrBuilder {
    private Builder() { super(DEFAULT_INSTANCE); }
    public boolean hasId() { return instance.hasId(); }
    public YouTubeVideoId getId() { return instance.getId(); }
    public Builder setId(YouTubeVideoId value) { copyOnWrite(); instance.setId(value); return this; }
    public String getTitle() { return instance.getTitle(); }
    public Builder setTitle(String value) { copyOnWrite(); instance.setTitle(value); return this; }
    public String getDescription() { return instance.getDescription(); }
    public Builder setDescription(String value) { copyOnWrite(); instance.setDescription(value); return this; }
    public boolean hasThumbnailUrl() { return instance.hasThumbnailUrl(); }
    public ThumbnailUrl getThumbnailUrl() { return instance.getThumbnailUrl(); }
    public Builder setThumbnailUrl(ThumbnailUrl value) { copyOnWrite(); instance.setThumbnailUrl(value); return this; }
    public boolean hasUploadTime() { return instance.hasUploadTime(); }
    public com.google.protobuf.Timestamp getUploadTime() { return instance.getUploadTime(); }
    public Builder setUploadTime(com.google.protobuf.Timestamp value) { copyOnWrite(); instance.setUploadTime(value); return this; }
    public long getViewCount() { return instance.getViewCount(); }
    public Builder setViewCount(long value) { copyOnWrite(); instance.setViewCount(value); return this; }
  }
}
