/*
 * Sets up the help database for greenDAO: the constructor registers the DAO class of each of the
 * fifteen tables, and newSession hands the resulting config map to a DaoSession that builds the
 * DAOs from it. The static createAllTables and dropAllTables run each DAO's own table SQL, and the
 * OpenHelper subclasses call them when Android creates or upgrades the database file. A caller
 * opens the file through an OpenHelper, wraps the database in a DaoMaster, then takes sessions
 * from it.
 */
package de.meldalio.android.customercenter.persistence.db.help;

import android.content.Context;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseOpenHelper;

/**
 * Master of the help database (schema version 1): creates and drops its tables and opens sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the open helper and to AbstractDaoMaster; raising it makes an existing file
     * run onUpgrade, which for DevOpenHelper wipes every table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, a table that already exists makes execSQL fail, so onCreate can
        // pass false only because the file is new.
        AppObjectDao.createTable(db, ifNotExists);
        BusinessHourDao.createTable(db, ifNotExists);
        CallInterceptionDao.createTable(db, ifNotExists);
        ConfigDao.createTable(db, ifNotExists);
        ConfigChangeDao.createTable(db, ifNotExists);
        ContactDao.createTable(db, ifNotExists);
        DeepLinkDao.createTable(db, ifNotExists);
        EmailTemplateDao.createTable(db, ifNotExists);
        HolidayDao.createTable(db, ifNotExists);
        HtmlDao.createTable(db, ifNotExists);
        ListElementDao.createTable(db, ifNotExists);
        ListObjectDao.createTable(db, ifNotExists);
        PdfDao.createTable(db, ifNotExists);
        UrlRessourceDao.createTable(db, ifNotExists);
        VideoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AppObjectDao.dropTable(db, ifExists);
        BusinessHourDao.dropTable(db, ifExists);
        CallInterceptionDao.dropTable(db, ifExists);
        ConfigDao.dropTable(db, ifExists);
        ConfigChangeDao.dropTable(db, ifExists);
        ContactDao.dropTable(db, ifExists);
        DeepLinkDao.dropTable(db, ifExists);
        EmailTemplateDao.dropTable(db, ifExists);
        HolidayDao.dropTable(db, ifExists);
        HtmlDao.dropTable(db, ifExists);
        ListElementDao.dropTable(db, ifExists);
        ListObjectDao.dropTable(db, ifExists);
        PdfDao.dropTable(db, ifExists);
        UrlRessourceDao.dropTable(db, ifExists);
        VideoDao.dropTable(db, ifExists);
    }

    /**
     * Abstract because it supplies only onCreate; each subclass has to decide how onUpgrade treats
     * the existing content.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Drops with IF EXISTS so a table absent from the old file does not abort the upgrade;
            // the recreated tables are empty, so all stored help content is gone afterwards.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Every DAO that DaoSession builds has to be registered here, because DaoSession looks each
     * config up by DAO class and Map.get returns null for a class that was never registered.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AppObjectDao.class);
        registerDaoClass(BusinessHourDao.class);
        registerDaoClass(CallInterceptionDao.class);
        registerDaoClass(ConfigDao.class);
        registerDaoClass(ConfigChangeDao.class);
        registerDaoClass(ContactDao.class);
        registerDaoClass(DeepLinkDao.class);
        registerDaoClass(EmailTemplateDao.class);
        registerDaoClass(HolidayDao.class);
        registerDaoClass(HtmlDao.class);
        registerDaoClass(ListElementDao.class);
        registerDaoClass(ListObjectDao.class);
        registerDaoClass(PdfDao.class);
        registerDaoClass(UrlRessourceDao.class);
        registerDaoClass(VideoDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, daoConfigMap);
    }
}
