/*
 * Opens one shared SQLite database through SQLiteOpenHelper and hands out cached gateway objects
 * bound to it. Callers register table creation SQL with addTable so that onCreate can run it, and
 * schema version changes go to the injected upgrade handler. enqueueTask runs gateway work on a
 * single background thread. Each task looks up or builds its gateway, which opens the database on
 * demand, and each fresh open queues a VACUUM on that same thread. The database handle, the
 * gateway cache and the table map are instance state shared by all these paths.
 */
package com.zenleren.sdk.storage.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenleren.sdk.storage.sql.structure.AbstractGateway;
import com.zenleren.sdk.utils.D360Logger;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * The controller for handling the access toward the databases
 */
public class SQLiteDatabaseController extends SQLiteOpenHelper {

    private static final String LOG_TAG = "SQLiteDatabaseController";

    /**
     * Cached handle from getWritableDatabase, replaced only when it is null or has been found
     * closed.
     */
    private SQLiteDatabase mDatabase;

    /**
     * Maps a table name to its CREATE statement. Adding the same name again replaces the earlier
     * SQL, so each table is created once.
     */
    private final HashMap<String, String> mManagedTables;

    /**
     * Holds only gateways that were given a non-null database, so a cached gateway always had an
     * open handle when it was built.
     */
    private final HashMap<Class<? extends AbstractGateway>, AbstractGateway> mGatewayInstances;

    private final ExecutorService mExecutorService;

    private DatabaseUpgradeHandler mDatabaseUpgradeHandler;

    /**
     * run receives the gateway on the worker thread. onFail is called instead when no gateway can
     * be built or the task can't be queued.
     */
    public interface TaskCallback<T extends AbstractGateway> {
        void run(T object);
        void onFail();
    }

    public SQLiteDatabaseController(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
                                    DatabaseUpgradeHandler databaseUpgradeHandler)
    {
        super(context, name, factory, version);
        this.mManagedTables = new HashMap<String, String>();
        this.mGatewayInstances = new HashMap<Class<? extends AbstractGateway>, AbstractGateway>();
        // One worker thread, so vacuum and gateway tasks never overlap and run in the
        // order they were queued.
        this.mExecutorService = Executors.newSingleThreadExecutor();

        mDatabaseUpgradeHandler = databaseUpgradeHandler;
    }

    /**
     * Returns at once and the callback runs later on the worker thread, so the callback may not
     * have run yet when this method returns. Because TaskCallback is used raw, whatever gateway is
     * found for gatewayType is passed to run without a type check.
     */
    public void enqueueTask(
        final Class<? extends AbstractGateway> gatewayType,
        final TaskCallback callback
    ) {
        try {
            this.mExecutorService.execute(new Runnable() {
                public void run() {
                    AbstractGateway gateway = SQLiteDatabaseController.this.getGatewayForClass(gatewayType);
                    if (null != gateway) {
                        callback.run(gateway);
                    } else {
                        callback.onFail();
                    }
                }
            });
        } catch (RejectedExecutionException e) {
            D360Logger.w("[SQLiteDatabaseController#enqueueTask()] Can't start background thread for accessing " +
                "database. Message: " + e.getMessage());
            // When the executor refuses the task, onFail runs on the calling thread rather than on
            // the worker.
            if (null != callback) {
                callback.onFail();
            }
        } catch (NullPointerException e) {
            D360Logger.w("[SQLiteDatabaseController#enqueueTask()] The task to execute is NULL. Message: " +
                e.getMessage());
            if (null != callback) {
                callback.onFail();
            }
        }
    }

    /**
     * Keeps one gateway per class, wired to the database at creation. The class needs a
     * no-argument constructor. A failed instantiation returns null, and a gateway built while the
     * database can't be opened has none; neither is cached, so the next call tries again.
     */
    public AbstractGateway getGatewayForClass(Class<? extends AbstractGateway> gatewayClass) {
        AbstractGateway gateway = null;

        if (!this.mGatewayInstances.containsKey(gatewayClass)) {
            try {
                gateway = (AbstractGateway)(gatewayClass.newInstance());
                // Opening the database here, inside a queued task, puts its VACUUM behind the
                // current task, so the caller's gateway work runs first.
                SQLiteDatabase database = this.getDatabase();
                gateway.setDatabase(database);
                if (null != database) {
                    this.mGatewayInstances.put(gatewayClass, gateway);
                }
            } catch (InstantiationException e) {
                D360Logger.e("[SQLiteDatabaseController#getGatewayForClass()] " +
                    "Can't instantiate the gateway class. Message: " + e.getMessage()
                );
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                D360Logger.e("[SQLiteDatabaseController#getGatewayForClass()] " +
                    "Illegal attempt to instantiate the gateway class. Message: " + e.getMessage()
                );
                e.printStackTrace();
            }
        } else {
            gateway = this.mGatewayInstances.get(gatewayClass);
        }

        return gateway;
    }

    /**
     * Must be called before the database file is first created. onCreate runs only when the file
     * is new, so tables added later are never created by it.
     */
    public void addTable(String tableName, String createSql) {
        this.mManagedTables.put(tableName, createSql);
    }

    private SQLiteDatabase getDatabase() {
        // A handle closed elsewhere is reopened here. If reopening throws, the old value is
        // returned unchanged, which may be null or the closed handle.
        if (null == this.mDatabase || !this.mDatabase.isOpen()) {
            try {
                SQLiteDatabase db = getWritableDatabase();
                // Queued rather than run here, so it executes after tasks already waiting.
                vacuumDatabase(db);
                this.mDatabase = db;
            } catch (SQLiteException e) {
                D360Logger.e("[SQLiteDatabaseController#getDatabase()] There is an error while " +
                        "retrieving the SQLite database. Message: " + e.getMessage());
                e.printStackTrace();
            }
        }

        return this.mDatabase;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // Without a handler, a version bump changes no tables, but SQLiteOpenHelper still records
        // the new version.
        if (mDatabaseUpgradeHandler != null) {
            mDatabaseUpgradeHandler.onUpgrade(SQLiteDatabaseController.this, db, oldVersion, newVersion);
        }
    }

    /**
     * VACUUM rebuilds the file to reclaim free pages. It runs as its own task so the call that
     * opened the database isn't blocked by it.
     */
    private void vacuumDatabase(final SQLiteDatabase database) {
        try {
            this.mExecutorService.execute(new Runnable() {
                public void run() {
                    // The handle may have been closed between the time this was queued and the
                    // time it runs.
                    if (!database.isOpen()) return;
                    try {
                        database.execSQL("VACUUM");
                        D360Logger.d("[SQLiteDatabaseController#vacuumDatabase()] Vacuum executed");
                    } catch (SQLiteException e) {
                        D360Logger.w("[SQLiteDatabaseController#vacuumDatabase()] Vacuum failed. Message: " + e.getMessage());
                    }
                }
            });
        } catch (RejectedExecutionException e) {
            D360Logger.w("[SQLiteDatabaseController#vacuumDatabase()] Rejected execution. Message: " + e.getMessage());
        }
    }

    /**
     * HashMap values come in no fixed order, so no CREATE statement may depend on another. Any
     * statement that fails throws out of onCreate.
     */
    public void createTables(SQLiteDatabase db) {
        Collection<String> tableCreateSqlSet = this.mManagedTables.values();
        for (String createSql : tableCreateSqlSet) db.execSQL(createSql);
    }
}
