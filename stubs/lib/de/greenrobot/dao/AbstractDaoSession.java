// Stand-in for greenDAO 2.2's AbstractDaoSession: the base of a generated DaoSession.
package de.greenrobot.dao;

import de.greenrobot.dao.database.Database;

public class AbstractDaoSession {
    private final Database db;

    public AbstractDaoSession(Database db) {
        this.db = db;
    }

    public Database getDatabase() {
        return db;
    }
}
