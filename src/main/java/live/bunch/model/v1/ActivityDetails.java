package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ActivityDetails extends GeneratedMessageLite<ActivityDetails, ActivityDetails.Builder> implements MessageLiteOrBuilder {
  private ActivityDetails() {}
  public enum ActivityKindCase {
    GAME_SELECTION(1),
    YOUTUBE(2),
    PHOTOBOOTH(3),
    ACTIVITYKIND_NOT_SET(0);
    private final int value;
    private ActivityKindCase(int value) {
      this.value = value;
    }
    public static ActivityKindCase forNumber(int value) {
      switch (value) {
        case 0: return ACTIVITYKIND_NOT_SET;
        case 1: return GAME_SELECTION;
        case 2: return YOUTUBE;
        case 3: return PHOTOBOOTH;
        default: return null;
      }
    }
  }
  private int activityKindCase_ = 0;
  private Object activityKind_;
  public ActivityKindCase getActivityKindCase() { return ActivityKindCase.forNumber(activityKindCase_); }
  public static final int GAME_SELECTION_FIELD_NUMBER = 1;
  public GameSelection getGameSelection() { if (activityKindCase_ != 1) { return GameSelection.getDefaultInstance(); } return (GameSelection) activityKind_; }
  public static final int YOUTUBE_FIELD_NUMBER = 2;
  public YouTubeActivity getYoutube() { if (activityKindCase_ != 2) { return YouTubeActivity.getDefaultInstance(); } return (YouTubeActivity) activityKind_; }
  public static final int PHOTOBOOTH_FIELD_NUMBER = 3;
  @Override protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) { switch (method) { case NEW_MUTABLE_INSTANCE: return new ActivityDetails(); case NEW_BUILDER: return new Builder(); case BUILD_MESSAGE_INFO: { Object[] objects = new Object[] { "activityKind_", "activityKindCase_", GameSelection.class, YouTubeActivity.class, PhotoboothActivity.class, }; String info = "\u0000\u0003\u0001\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000"; return newMessageInfo(DEFAULT_INSTANCE, info, objects); } case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE; case GET_PARSER: { com.google.protobuf.Parser<ActivityDetails> tmpPARSER = PARSER; if (tmpPARSER == null) { synchronized (ActivityDetails.class) { tmpPARSER = PARSER; if (tmpPARSER == null) { PARSER = tmpPARSER = new DefaultInstanceBasedParser<ActivityDetails>(DEFAULT_INSTANCE); } } } return tmpPARSER; }case GET_MEMOIZED_IS_INITIALIZED: {return (byte) 1; }case SET_MEMOIZED_IS_INITIALIZED: {return null; }}throw new UnsupportedOperationException(); }
  private static final ActivityDetails DEFAULT_INSTANCE;
  static { DEFAULT_INSTANCE = new ActivityDetails(); GeneratedMessageLite.registerDefaultInstance(ActivityDetails.class, DEFAULT_INSTANCE); }
  public static ActivityDetails getDefaultInstance() { return DEFAULT_INSTANCE; }
  private static volatile com.google.protobuf.Parser<ActivityDetails> PARSER;
  public static final class Builder extends GeneratedMessageLite.Builder<ActivityDetails, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
