/*
 * Subclasses must supply onCreate and onUpgrade for a Database, while onOpen is an optional no-op
 * hook.
 */
package de.greenrobot.dao.database;

public abstract class AbstractDatabaseOpenHelper {
    public abstract void onCreate(Database db);
    public abstract void onUpgrade(Database db, int oldVersion, int newVersion);
    public void onOpen(Database db) {}
}
