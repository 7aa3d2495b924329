/*
 * Reads the router table into Router objects and answers lookups by name, model name with
 * description, and OUI. Every finder calls findAll, which queries all rows sorted by name, and
 * then filters in memory. As a result each lookup costs a full table read, and "first match"
 * always means first in name order. The DAO keeps one readable database handle, taken from the
 * shared DatabaseHelper when the first instance is created.
 */
package de.meldalio.tr064communication.persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import de.meldalio.tr064communication.domain.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * Database singleton access to the table {@code router}.
 *
 */

public class RouterDAO {

    private static RouterDAO instance;
    private DatabaseHelper databaseHelper;
    private SQLiteDatabase database;

    /**
     * Constructor of the class. Set up access to the database.
     *
     * @param context
     *         Application context.
     */
    public RouterDAO(Context context) {
        databaseHelper = DatabaseHelper.getInstance(context);
        database = databaseHelper.getReadableDatabase();
    }

    /**
     * Lazily creates the instance on first call. Later calls return it whatever context they pass.
     */
    public static RouterDAO getInstance(Context context) {
        if (instance == null) {
            instance = new RouterDAO(context);
        }
        return instance;
    }

    /**
     * Fetches all persistet router-entries.<br>
     *
     * @return a List of {@link Router}s
     */
    public List<Router> findAll() {
        List<Router> result = new ArrayList<Router>();
        Cursor cursor = null;
        try {
            // The order of these columns fixes the cursor indices 0..12 that buildRouterFromCursor
            // reads, so the two must change together.
            String[] cols = new String[]{
                    RouterTable.COLUMN_ID,
                    RouterTable.COLUMN_SHORTID,
                    RouterTable.COLUMN_NAME,
                    RouterTable.COLUMN_MODELNAME,
                    RouterTable.COLUMN_DESCRIPTION,
                    RouterTable.COLUMN_IMAGE,
                    RouterTable.COLUMN_HEADERIMAGE,
                    RouterTable.COLUMN_WORKFLOWS,
                    RouterTable.COLUMN_CLASSNAME,
                    RouterTable.COLUMN_MIN_FIRMWARE,
                    RouterTable.COLUMN_OLD_WLAN_MODULE,
                    RouterTable.COLUMN_ROUTER_EXCHANGE_ALLOWED,
                    RouterTable.COLUMN_OUI
            };
            String sortOrderBy = RouterTable.COLUMN_NAME;
            cursor = database.query(RouterTable.TABLE_NAME, cols, null, null, null, null, sortOrderBy);

            while (cursor.moveToNext()) {
                Router router = buildRouterFromCursor(cursor);
                if (router != null) {
                    result.add(router);
                }
            }

        } finally {
            // The cursor is closed even when the query or row building throws.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    public Router findByName(String name) {
        Router router = null;
        for (Router r : findAll()) {
            // The match is case-insensitive. A null or unmatched name returns null, and rows with
            // an empty name are never matched.
            if (!TextUtils.isEmpty(r.getName()) && r.getName().equalsIgnoreCase(name)) {
                router = r;
                break;
            }
        }
        return router;
    }

    public Router findByModelNameAndModelDescription(String modelName, String modelDescription) {
        Router router = null;
        List<Router> foundRouters = new ArrayList<Router>();

        // First find all hits for given modelName
        for (Router r : findAll()) {
            if (!TextUtils.isEmpty(r.getModelName()) && r.getModelName().equalsIgnoreCase(modelName)) {
                foundRouters.add(r);
            }
        }

        // One model-name hit is returned as is. Several hits with no description to narrow them
        // down yield the first in name order. For example, two rows with model "X" and the search
        // ("X", "") return the one whose name sorts first.
        if (foundRouters.size() == 1 || (foundRouters.size() > 0 && TextUtils.isEmpty(modelDescription))) {
            return foundRouters.get(0); // exactly one hit, or no description to narrow down the hits
        }

        // No hit or several hits => find details behind description

        // First search for an exact match in modeldescription
        for (Router r : findAll()) {
            if (!TextUtils.isEmpty(r.getModelDescription()) && r.getModelDescription()
                    .equalsIgnoreCase(modelDescription)) {
                router = r;
                break;
            }
        }

        if (router != null) return router;  // exact match found

        // No exact match. Find a router whose modelname starts the searched modelName and whose description matches
        for (Router r : findAll()) {
            if (!TextUtils.isEmpty(modelName) && !TextUtils.isEmpty(r.getModelName())) {
                if (modelName.startsWith(r.getModelName()) && !TextUtils.isEmpty(modelDescription)) {
                    if (!TextUtils.isEmpty(r.getModelDescription())) {
                        if (r.getModelDescription().equalsIgnoreCase(modelDescription)) {
                            return r;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * modelName must be non-null, since equals is called on it directly. One specific name gets "
     * 2" appended before the lookup.
     */
    public String findOui(String modelName) {

        if (modelName.equals("Speedport Entry")) {
            modelName = modelName + " 2";
        }

        ArrayList<Router> foundRouter = new ArrayList<>();
        for (Router r : findAll()) {
            // This compares against the name column, not the model name, and ignores case.
            if (!TextUtils.isEmpty(r.getName()) && r.getName().equalsIgnoreCase(modelName)) {
                foundRouter.add(r);
            }
        }

        if (foundRouter.size() == 1 || (foundRouter.size() > 0)) {
            // Any number of hits returns the OUI of the first one in name order.
            return foundRouter.get(0).getOui();
        }

        String OuiOfTheModel = null;

        // The fallback switch is case-sensitive, unlike the table lookup. Names outside it return
        // null.
        switch (modelName) {
            case "Speedport Smart2":
                OuiOfTheModel = "00E0FC";
                break;
            case "Speedport W 723V Typ A":
                OuiOfTheModel = "00E0FC";
                break;
            case "Speedport W 723V Typ B":
                OuiOfTheModel = "001A2A";
                break;
            case "Speedport W921V":
                OuiOfTheModel = "001A2A";
                break;
            case "Speedport W 503V Typ A":
                OuiOfTheModel = "00040E";
                break;
        }
        return OuiOfTheModel;
    }


    /**
     * return a router-instance from a cursor only with data, which will be
     * persisted by database.
     *
     * @param cursor
     *
     * @return a {@link Router}-instance
     */
    private Router buildRouterFromCursor(Cursor cursor) {
        Router result;
        if (cursor != null) {
            result = new Router();
            result.setId(cursor.getLong(0));
            result.setShortID(cursor.getString(1));
            result.setName(cursor.getString(2));
            result.setModelName(cursor.getString(3));
            result.setModelDescription(cursor.getString(4));
            result.setImage(cursor.getString(5));
            result.setHeaderImage(cursor.getString(6));
            result.setWorkflows(cursor.getString(7));
            result.setClassName(cursor.getString(8));
            result.setMinfirmware(cursor.getString(9));
            String oldWlanModule = cursor.getString(10);
            // The column is read as text and counts as true only when it is exactly "1".
            result.setOldwlanmodule(oldWlanModule != null && oldWlanModule.equals("1"));
            // This column is read as an integer, and any non-zero value means allowed.
            result.setRouterExchangeAllowed(cursor.getInt(11) != 0);
            result.setOui(cursor.getString(12));
        } else {
            result = null;
        }
        return result;
    }

}
