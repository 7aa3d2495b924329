/*
 * Maps Config entities to the 26-column config table for greenDAO's AbstractDao. AbstractDao calls
 * createTable and dropTable for the schema, bindValues to write, readKey and readEntity to load,
 * and updateKeyAfterInsert to record the new row id. Booleans are stored as INTEGER 1 or 0 and
 * read back as a nonzero test. Primitive boolean and int fields map to NOT NULL columns and are
 * always bound. String, Long and Boolean wrapper fields map to nullable columns and are bound only
 * when not null. Property ordinals, column order, bind indexes and cursor offsets must stay
 * aligned.
 */
package de.meldalio.android.customercenter.persistence.db.help;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "config".
 */
public class ConfigDao extends AbstractDao<Config, Long> {

    public static final String TABLENAME = "config";

    /**
     * Ordinals run from 0 to 25. Each field is bound at ordinal + 1 and read at offset + ordinal,
     * so CurrentContentVersion (9) binds at parameter 10 and reads at offset + 9. A boolean.class
     * or int.class type marks a field that cannot be null, while Boolean.class marks one that can.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property AOSCurrentAppVersion = new Property(1, String.class, "aOSCurrentAppVersion", false, "A_OSCURRENT_APP_VERSION");
        public final static Property AOSMinAppVersion = new Property(2, String.class, "aOSMinAppVersion", false, "A_OSMIN_APP_VERSION");
        public final static Property ActiveAlerts = new Property(3, String.class, "activeAlerts", false, "ACTIVE_ALERTS");
        public final static Property VideoCallMinAppVersionAos = new Property(4, String.class, "videoCallMinAppVersionAos", false, "VIDEO_CALL_MIN_APP_VERSION_AOS");
        public final static Property ContentBaseURL = new Property(5, String.class, "contentBaseURL", false, "CONTENT_BASE_URL");
        public final static Property CrashLoggingEnabled = new Property(6, boolean.class, "crashLoggingEnabled", false, "CRASH_LOGGING_ENABLED");
        /**
         * Boolean wrapper whose column allows NULL, so an unset value stays distinct from false.
         * CrashLoggingEnabled above is a primitive boolean and its column is NOT NULL.
         */
        public final static Property VideoCallEnabled = new Property(7, Boolean.class, "videoCallEnabled", false, "VIDEO_CALL_ENABLED");
        /**
         * The four content-version numbers are int, so each is written even when it is 0, and each
         * column is NOT NULL.
         */
        public final static Property StartContentUpdateFromVersion = new Property(8, int.class, "startContentUpdateFromVersion", false, "START_CONTENT_UPDATE_FROM_VERSION");
        public final static Property CurrentContentVersion = new Property(9, int.class, "currentContentVersion", false, "CURRENT_CONTENT_VERSION");
        public final static Property CurrentContentSubversion = new Property(10, int.class, "currentContentSubversion", false, "CURRENT_CONTENT_SUBVERSION");
        public final static Property CurrentContentFormat = new Property(11, int.class, "currentContentFormat", false, "CURRENT_CONTENT_FORMAT");
        public final static Property ClickTrackingEnabled = new Property(12, boolean.class, "clickTrackingEnabled", false, "CLICK_TRACKING_ENABLED");
        public final static Property VoiceSearchEnabled = new Property(13, Boolean.class, "voiceSearchEnabled", false, "VOICE_SEARCH_ENABLED");
        public final static Property VideoIdentDisabled = new Property(14, boolean.class, "videoIdentDisabled", false, "VIDEO_IDENT_DISABLED");
        public final static Property VideoIdentTransactionIdDisabled = new Property(15, boolean.class, "videoIdentTransactionIdDisabled", false, "VIDEO_IDENT_TRANSACTION_ID_DISABLED");
        public final static Property VideoIdentMinAppVersionAos = new Property(16, String.class, "videoIdentMinAppVersionAos", false, "VIDEO_IDENT_MIN_APP_VERSION_AOS");
        public final static Property AlertContainerUrl = new Property(17, String.class, "alertContainerUrl", false, "ALERT_CONTAINER_URL");
        public final static Property AlertContainerHttpUser = new Property(18, String.class, "alertContainerHttpUser", false, "ALERT_CONTAINER_HTTP_USER");
        public final static Property AlertContainerHttpPass = new Property(19, String.class, "alertContainerHttpPass", false, "ALERT_CONTAINER_HTTP_PASS");
        public final static Property PhotoshareUrl = new Property(20, String.class, "photoshareUrl", false, "PHOTOSHARE_URL");
        public final static Property PhotoshareDisabled = new Property(21, boolean.class, "photoshareDisabled", false, "PHOTOSHARE_DISABLED");
        public final static Property PhotoshareMinAppVersionAos = new Property(22, String.class, "photoshareMinAppVersionAos", false, "PHOTOSHARE_MIN_APP_VERSION_AOS");
        public final static Property PhotoshareMaxPixel = new Property(23, int.class, "photoshareMaxPixel", false, "PHOTOSHARE_MAX_PIXEL");
        public final static Property PhotoshareCompressionQuality = new Property(24, int.class, "photoshareCompressionQuality", false, "PHOTOSHARE_COMPRESSION_QUALITY");
        public final static Property PhotosharePhotoTransmissionTimeout = new Property(25, int.class, "photosharePhotoTransmissionTimeout", false, "PHOTOSHARE_PHOTO_TRANSMISSION_TIMEOUT");
    }

    public ConfigDao(DaoConfig config) {
        super(config);
    }

    public ConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true, which lets the call be repeated on
        // an existing schema.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Each NOT NULL column matches a primitive field, so every write binds it. The nullable
        // INTEGER columns VIDEO_CALL_ENABLED and VOICE_SEARCH_ENABLED hold 1, 0 or NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"config\" (" +
                "\"ID\" INTEGER PRIMARY KEY," +
                "\"A_OSCURRENT_APP_VERSION\" TEXT," +
                "\"A_OSMIN_APP_VERSION\" TEXT," +
                "\"ACTIVE_ALERTS\" TEXT," +
                "\"VIDEO_CALL_MIN_APP_VERSION_AOS\" TEXT," +
                "\"CONTENT_BASE_URL\" TEXT," +
                "\"CRASH_LOGGING_ENABLED\" INTEGER NOT NULL," +
                "\"VIDEO_CALL_ENABLED\" INTEGER," +
                "\"START_CONTENT_UPDATE_FROM_VERSION\" INTEGER NOT NULL," +
                "\"CURRENT_CONTENT_VERSION\" INTEGER NOT NULL," +
                "\"CURRENT_CONTENT_SUBVERSION\" INTEGER NOT NULL," +
                "\"CURRENT_CONTENT_FORMAT\" INTEGER NOT NULL," +
                "\"CLICK_TRACKING_ENABLED\" INTEGER NOT NULL," +
                "\"VOICE_SEARCH_ENABLED\" INTEGER," +
                "\"VIDEO_IDENT_DISABLED\" INTEGER NOT NULL," +
                "\"VIDEO_IDENT_TRANSACTION_ID_DISABLED\" INTEGER NOT NULL," +
                "\"VIDEO_IDENT_MIN_APP_VERSION_AOS\" TEXT," +
                "\"ALERT_CONTAINER_URL\" TEXT," +
                "\"ALERT_CONTAINER_HTTP_USER\" TEXT," +
                "\"ALERT_CONTAINER_HTTP_PASS\" TEXT," +
                "\"PHOTOSHARE_URL\" TEXT," +
                "\"PHOTOSHARE_DISABLED\" INTEGER NOT NULL," +
                "\"PHOTOSHARE_MIN_APP_VERSION_AOS\" TEXT," +
                "\"PHOTOSHARE_MAX_PIXEL\" INTEGER NOT NULL," +
                "\"PHOTOSHARE_COMPRESSION_QUALITY\" INTEGER NOT NULL," +
                "\"PHOTOSHARE_PHOTO_TRANSMISSION_TIMEOUT\" INTEGER NOT NULL );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping an absent table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"config\"";
        db.execSQL(sql);
    }

    /**
     * Binds all 26 parameters in column order. Primitive fields are bound without a null check
     * because they cannot hold null.
     */
    @Override
    protected void bindValues(DatabaseStatement stmt, Config entity) {
        // Statements can be reused, so earlier bindings are cleared first. A null nullable field
        // is then stored as NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String aOSCurrentAppVersion = entity.getAOSCurrentAppVersion();
        if (aOSCurrentAppVersion != null) {
            stmt.bindString(2, aOSCurrentAppVersion);
        }
        String aOSMinAppVersion = entity.getAOSMinAppVersion();
        if (aOSMinAppVersion != null) {
            stmt.bindString(3, aOSMinAppVersion);
        }
        String activeAlerts = entity.getActiveAlerts();
        if (activeAlerts != null) {
            stmt.bindString(4, activeAlerts);
        }
        String videoCallMinAppVersionAos = entity.getVideoCallMinAppVersionAos();
        if (videoCallMinAppVersionAos != null) {
            stmt.bindString(5, videoCallMinAppVersionAos);
        }
        String contentBaseURL = entity.getContentBaseURL();
        if (contentBaseURL != null) {
            stmt.bindString(6, contentBaseURL);
        }
        // A primitive boolean becomes 1 for true and 0 for false, filling its NOT NULL column on
        // every write.
        stmt.bindLong(7, entity.getCrashLoggingEnabled() ? 1L : 0L);
        // Boolean wrapper: null leaves parameter 8 unbound, so the column stores NULL rather than
        // 0, keeping unset apart from false.
        Boolean videoCallEnabled = entity.getVideoCallEnabled();
        if (videoCallEnabled != null) {
            stmt.bindLong(8, videoCallEnabled ? 1L : 0L);
        }
        // The int fields are widened to long for binding. A value of 0 is written as 0, never as
        // NULL.
        stmt.bindLong(9, entity.getStartContentUpdateFromVersion());
        stmt.bindLong(10, entity.getCurrentContentVersion());
        stmt.bindLong(11, entity.getCurrentContentSubversion());
        stmt.bindLong(12, entity.getCurrentContentFormat());
        stmt.bindLong(13, entity.getClickTrackingEnabled() ? 1L : 0L);
        Boolean voiceSearchEnabled = entity.getVoiceSearchEnabled();
        if (voiceSearchEnabled != null) {
            stmt.bindLong(14, voiceSearchEnabled ? 1L : 0L);
        }
        stmt.bindLong(15, entity.getVideoIdentDisabled() ? 1L : 0L);
        stmt.bindLong(16, entity.getVideoIdentTransactionIdDisabled() ? 1L : 0L);
        String videoIdentMinAppVersionAos = entity.getVideoIdentMinAppVersionAos();
        if (videoIdentMinAppVersionAos != null) {
            stmt.bindString(17, videoIdentMinAppVersionAos);
        }
        String alertContainerUrl = entity.getAlertContainerUrl();
        if (alertContainerUrl != null) {
            stmt.bindString(18, alertContainerUrl);
        }
        String alertContainerHttpUser = entity.getAlertContainerHttpUser();
        if (alertContainerHttpUser != null) {
            stmt.bindString(19, alertContainerHttpUser);
        }
        String alertContainerHttpPass = entity.getAlertContainerHttpPass();
        if (alertContainerHttpPass != null) {
            stmt.bindString(20, alertContainerHttpPass);
        }
        String photoshareUrl = entity.getPhotoshareUrl();
        if (photoshareUrl != null) {
            stmt.bindString(21, photoshareUrl);
        }
        // Bound on every write like the other primitive flags, unlike the photoshare URL and
        // minimum-version strings on either side of it.
        stmt.bindLong(22, entity.getPhotoshareDisabled() ? 1L : 0L);
        String photoshareMinAppVersionAos = entity.getPhotoshareMinAppVersionAos();
        if (photoshareMinAppVersionAos != null) {
            stmt.bindString(23, photoshareMinAppVersionAos);
        }
        // The last three parameters, 24 to 26, are int values written unconditionally.
        stmt.bindLong(24, entity.getPhotoshareMaxPixel());
        stmt.bindLong(25, entity.getPhotoshareCompressionQuality());
        stmt.bindLong(26, entity.getPhotosharePhotoTransmissionTimeout());
    }

    /**
     * Reads the id at offset. A NULL id gives null, not 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new Config from 26 consecutive columns starting at offset, passing constructor
     * arguments in the same order as the Properties ordinals. Nullable columns are tested with
     * isNull first, while NOT NULL columns are read directly. A boolean is true for any nonzero
     * stored value, so a stored 1 reads as true and a stored 0 as false.
     */
    @Override
    public Config readEntity(Cursor cursor, int offset) {
        Config entity = new Config(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.getShort(offset + 6) != 0,
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0,
            cursor.getInt(offset + 8),
            cursor.getInt(offset + 9),
            cursor.getInt(offset + 10),
            cursor.getInt(offset + 11),
            cursor.getShort(offset + 12) != 0,
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0,
            cursor.getShort(offset + 14) != 0,
            cursor.getShort(offset + 15) != 0,
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16),
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17),
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18),
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19),
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20),
            cursor.getShort(offset + 21) != 0,
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22),
            cursor.getInt(offset + 23),
            cursor.getInt(offset + 24),
            cursor.getInt(offset + 25)
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row, with the same null handling as
     * the constructor-based readEntity. The DAO uses it to refresh an entity it already holds.
     */
    @Override
    public void readEntity(Cursor cursor, Config entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAOSCurrentAppVersion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAOSMinAppVersion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setActiveAlerts(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVideoCallMinAppVersionAos(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContentBaseURL(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCrashLoggingEnabled(cursor.getShort(offset + 6) != 0);
        // A stored 1 gives true, 0 gives false and NULL gives null, mirroring how bindValues wrote
        // the value.
        entity.setVideoCallEnabled(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setStartContentUpdateFromVersion(cursor.getInt(offset + 8));
        entity.setCurrentContentVersion(cursor.getInt(offset + 9));
        entity.setCurrentContentSubversion(cursor.getInt(offset + 10));
        entity.setCurrentContentFormat(cursor.getInt(offset + 11));
        entity.setClickTrackingEnabled(cursor.getShort(offset + 12) != 0);
        entity.setVoiceSearchEnabled(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setVideoIdentDisabled(cursor.getShort(offset + 14) != 0);
        entity.setVideoIdentTransactionIdDisabled(cursor.getShort(offset + 15) != 0);
        entity.setVideoIdentMinAppVersionAos(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAlertContainerUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAlertContainerHttpUser(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setAlertContainerHttpPass(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPhotoshareUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPhotoshareDisabled(cursor.getShort(offset + 21) != 0);
        entity.setPhotoshareMinAppVersionAos(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // The three photoshare numbers are read with getInt, matching the int fields and NOT NULL
        // columns they come from.
        entity.setPhotoshareMaxPixel(cursor.getInt(offset + 23));
        entity.setPhotoshareCompressionQuality(cursor.getInt(offset + 24));
        entity.setPhotosharePhotoTransmissionTimeout(cursor.getInt(offset + 25));
    }

    /**
     * Writes SQLite's row id into the entity after insert and returns it as the key. An entity
     * inserted with a null id thus gets the id SQLite chose.
     */
    @Override
    protected Long updateKeyAfterInsert(Config entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity and an entity that was never inserted both give a null key.
     */
    @Override
    public Long getKey(Config entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Returning true enables updates and in-place refresh of Config rows.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
