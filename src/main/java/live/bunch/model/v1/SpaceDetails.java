package live.bunch.model.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * Type: <pre>SpaceDetails</pre>
 *
 * Protobuf type {@code SpaceDetails}
 */
public final class SpaceDetails extends
        GeneratedMessageLite<
                SpaceDetails, SpaceDetails.Builder> implements
        SpaceDetailsOrBuilder {
    private SpaceDetails() {
        spaceType_ = 0;
    }

    public static final int ID_FIELD_NUMBER = 1;
    private SpaceId id_;

    /**
     * Field: <pre>id</pre>
     *
     * <code>.SpaceId id = 1;</code>
     */
    public SpaceId getId() {
        return id_ == null ? SpaceId.getDefaultInstance() : id_;
    }

    public static final int NAME_FIELD_NUMBER = 2;
    private SpaceName name_;

    /**
     * Field: <pre>name</pre>
     *
     * <code>.SpaceName name = 2;</code>
     */
    public SpaceName getName() {
        return name_ == null ? SpaceName.getDefaultInstance() : name_;
    }

    public static final int MAP_ID_FIELD_NUMBER = 3;
    private AssetId mapId_;

    /**
     * Field: <pre>map_id</pre>
     *
     * <code>.AssetId map_id = 3 [deprecated = true];</code>
     */
    @Deprecated
    public AssetId getMapId() {
        return mapId_ == null ? AssetId.getDefaultInstance() : mapId_;
    }

    public static final int CAPACITY_FIELD_NUMBER = 4;
    private int capacity_;

    /**
     * Field: <pre>capacity</pre>
     *
     * <code>int32 capacity = 4 [deprecated = true];</code>
     */
    @Deprecated
    public int getCapacity() {
        return capacity_;
    }

    public static final int SPACE_TYPE_FIELD_NUMBER = 5;
    private int spaceType_;

    /**
     * Field: <pre>space_type</pre>
     *
     * <code>.SpaceType space_type = 5;</code>
     */
    public SpaceType getSpaceType() {
        SpaceType result = SpaceType.forNumber(spaceType_);
        return result == null ? SpaceType.UNRECOGNIZED : result;
    }

    public static final int PRIVACY_MODE_FIELD_NUMBER = 6;
    private SpacePrivacyMode privacyMode_;

    /**
     * Field: <pre>privacy_mode</pre>
     *
     * <code>.SpacePrivacyMode privacy_mode = 6;</code>
     */
    public SpacePrivacyMode getPrivacyMode() {
        return privacyMode_ == null ? SpacePrivacyMode.getDefaultInstance() : privacyMode_;
    }

    public static final int THUMBNAIL_URL_FIELD_NUMBER = 7;
    private ThumbnailUrl thumbnailUrl_;

    /**
     * Field: <pre>thumbnail_url</pre>
     *
     * <code>.ThumbnailUrl thumbnail_url = 7 [deprecated = true];</code>
     */
    @Deprecated
    public boolean hasThumbnailUrl() {
        return thumbnailUrl_ != null;
    }

    /**
     * Field: <pre>thumbnail_url</pre>
     *
     * <code>.ThumbnailUrl thumbnail_url = 7 [deprecated = true];</code>
     */
    @Deprecated
    public ThumbnailUrl getThumbnailUrl() {
        return thumbnailUrl_ == null ? ThumbnailUrl.getDefaultInstance() : thumbnailUrl_;
    }

    public static final int LOGO_URL_FIELD_NUMBER = 8;
    private LogoUrl logoUrl_;

    /**
     * Field: <pre>logo_url</pre>
     *
     * <code>.LogoUrl logo_url = 8 [deprecated = true];</code>
     */
    @Deprecated
    public boolean hasLogoUrl() {
        return logoUrl_ != null;
    }

    /**
     * Field: <pre>logo_url</pre>
     *
     * <code>.LogoUrl logo_url = 8 [deprecated = true];</code>
     */
    @Deprecated
    public LogoUrl getLogoUrl() {
        return logoUrl_ == null ? LogoUrl.getDefaultInstance() : logoUrl_;
    }

    public static final int OWNER_ID_FIELD_NUMBER = 9;
    private AccountId ownerId_;

    /**
     * Field: <pre>owner_id</pre>
     *
     * <code>.AccountId owner_id = 9;</code>
     */
    public boolean hasOwnerId() {
        return ownerId_ != null;
    }

    /**
     * Field: <pre>owner_id</pre>
     *
     * <code>.AccountId owner_id = 9;</code>
     */
    public AccountId getOwnerId() {
        return ownerId_ == null ? AccountId.getDefaultInstance() : ownerId_;
    }

    public static final int EXPERIENCE_DETAILS_FIELD_NUMBER = 10;
    private ExperienceDetails experienceDetails_;

    /**
     * Field: <pre>experience_details</pre>
     *
     * <code>.ExperienceDetails experience_details = 10;</code>
     */
    public boolean hasExperienceDetails() {
        return experienceDetails_ != null;
    }

    /**
     * Field: <pre>experience_details</pre>
     *
     * <code>.ExperienceDetails experience_details = 10;</code>
     */
    public ExperienceDetails getExperienceDetails() {
        return experienceDetails_ == null ? ExperienceDetails.getDefaultInstance() : experienceDetails_;
    }

    public static final int SPACE_THEME_FIELD_NUMBER = 11;
    private SpaceTheme spaceTheme_;

    /**
     * Field: <pre>space_theme</pre>
     *
     * <code>.SpaceTheme space_theme = 11;</code>
     */
    public SpaceTheme getSpaceTheme() {
        return spaceTheme_ == null ? SpaceTheme.getDefaultInstance() : spaceTheme_;
    }

    public static final int SDK_SPACE_DETAILS_FIELD_NUMBER = 12;
    private SdkSpaceDetails sdkSpaceDetails_;

    /**
     * Field: <pre>sdk_space_details</pre>
     *
     * <code>.SdkSpaceDetails sdk_space_details = 12;</code>
     */
    public boolean hasSdkSpaceDetails() {
        return sdkSpaceDetails_ != null;
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 13;
    private SpaceDescription description_;

    /**
     * Field: <pre>description</pre>
     *
     * <code>.SpaceDescription description = 13;</code>
     */
    public boolean hasDescription() {
        return description_ != null;
    }

    /**
     * Field: <pre>description</pre>
     *
     * <code>.SpaceDescription description = 13;</code>
     */
    public SpaceDescription getDescription() {
        return description_ == null ? SpaceDescription.getDefaultInstance() : description_;
    }

    public static final int CUSTOMIZATIONS_FIELD_NUMBER = 14;
    private SpaceCustomizationDetails customizations_;

    /**
     * Field: <pre>customizations</pre>
     *
     * <code>.SpaceCustomizationDetails customizations = 14;</code>
     */
    public boolean hasCustomizations() {
        return customizations_ != null;
    }

    /**
     * Field: <pre>customizations</pre>
     *
     * <code>.SpaceCustomizationDetails customizations = 14;</code>
     */
    public SpaceCustomizationDetails getCustomizations() {
        return customizations_ == null ? SpaceCustomizationDetails.getDefaultInstance() : customizations_;
    }

    public static final int CLUB_ID_FIELD_NUMBER = 15;
    private ClubId clubId_;

    /**
     * Field: <pre>club_id</pre>
     *
     * <code>.ClubId club_id = 15;</code>
     */
    @java.lang.Override
    public boolean hasClubId() {
        return clubId_ != null;
    }

    /**
     * Field: <pre>club_id</pre>
     *
     * <code>.ClubId club_id = 15;</code>
     */
    @java.lang.Override
    public ClubId getClubId() {
        return clubId_ == null ? ClubId.getDefaultInstance() : clubId_;
    }

    /**
     * Type: <pre>SpaceDetails</pre>
     *
     * Protobuf type {@code SpaceDetails}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    SpaceDetails, Builder> implements
            SpaceDetailsOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * Field: <pre>club_id</pre>
         *
         * <code>.ClubId club_id = 15;</code>
         */
        @java.lang.Override
        public boolean hasClubId() {
            return instance.hasClubId();
        }

        /**
         * Field: <pre>club_id</pre>
         *
         * <code>.ClubId club_id = 15;</code>
         */
        @java.lang.Override
        public ClubId getClubId() {
            return instance.getClubId();
        }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SpaceDetails();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "id_",
                        "name_",
                        "mapId_",
                        "capacity_",
                        "spaceType_",
                        "privacyMode_",
                        "thumbnailUrl_",
                        "logoUrl_",
                        "ownerId_",
                        "experienceDetails_",
                        "spaceTheme_",
                        "sdkSpaceDetails_",
                        "description_",
                        "customizations_",
                        "clubId_",
                };
                java.lang.String info =
                        "\u0000\u000f\u0000\u0000\u0001\u000f\u000f\u0000\u0000\u0000\u0001\t\u0002\t\u0003" +
                                "\t\u0004\u000b\u0005\f\u0006\t\u0007\t\b\t\t\t\n\t\u000b\t\f\t\r\t\u000e" +
                                "\t\u000f\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SpaceDetails> parser = PARSER;
                if (parser == null) {
                    synchronized (SpaceDetails.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<SpaceDetails>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final SpaceDetails DEFAULT_INSTANCE;

    static {
        SpaceDetails defaultInstance = new SpaceDetails();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                SpaceDetails.class, defaultInstance);
    }

    public static SpaceDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SpaceDetails> PARSER;

}
