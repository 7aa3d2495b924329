/*
 * Opens the help SQLite database through greenDAO and answers the app's help queries over one
 * shared DaoSession. List queries first fetch ListElement rows, which link a parent list to a
 * child of a given object type and id, and then drop rows outside the supported app version range.
 * getObjectByListElement turns such a link into the concrete item by dispatching on its type to
 * the matching DAO. Several queries clear the session cache first, so they read rows from the
 * database rather than cached entities. clearAllTables empties everything by dropping and
 * recreating each table.
 */
package de.meldalio.android.customercenter.persistence.db.help;

import android.content.Context;

import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;
import de.meldalio.android.magentaservice.model.ObjectReference;
import de.meldalio.android.magentaservice.model.util.ObjectType;
import de.meldalio.android.magentaservice.util.MsaLogger;
import de.meldalio.android.magentaservice.util.VersionUtil;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HelpContentDatabase {

    private static final String DATA_BASE_NAME = "customercenter_help.db";
    private final DaoSession daoSession;
    Database db;

    public HelpContentDatabase(Context context) {
        // The database must be open before the DaoMaster is created, because the session and every
        // DAO it hands out work on this handle.
        db = openDatabase(context);
        daoSession = new DaoMaster(db).newSession();
    }

    private Database openDatabase(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DATA_BASE_NAME);
        return helper.getWritableDatabase();
    }

    public Database getSQLite() {
        return db;
    }

    public List<ListElement> getListElementsByParentID(long id) throws SQLException {
        // Clearing the session cache makes the query return freshly read entities instead of
        // instances cached from earlier loads.
        daoSession.clear();
        QueryBuilder<ListElement> queryBuilder = getDaoSession().getListElementDao().queryBuilder();

        // Separate where calls on a greenDAO QueryBuilder are joined with AND, so a row must match
        // the parent id, must not have child type "developer", and must be valid at the current
        // time.
        queryBuilder.where(
                ListElementDao.Properties.ParentId.eq(id),
                ListElementDao.Properties.ChildType.notEq("developer")
        );
        String rawQueryString = createValidCurrentDateWhereClauseRaw();
        queryBuilder.where(new WhereCondition.StringCondition(rawQueryString));

        List<ListElement> listElements = queryBuilder.list();
        return filterListElementsByVersion(listElements);
    }

    //list elements contains here just listElement from DB and not full object (Video, Pdf, etc) data
    private List<ListElement> filterListElementsByVersion(List<ListElement> listElements) {
        // Removes entries in place through the iterator, so the list passed in is itself changed
        // and returned. An element is dropped when VersionUtil reports its min/max app version
        // range as not supported, except an element with one specific hard-coded title, which is
        // always kept.
        Iterator<ListElement> i = listElements.iterator();
        while (i.hasNext()) {
            ListElement listElement = i.next();
            if (!listElement.getTitle().equals("MagentaTV anschließen") &&
                    VersionUtil.isVersionRangeNotSupported(
                            listElement.getAOSminAppVersion(), listElement.getAOSmaxAppVersion())
                    ) {
                i.remove();
            }
        }

        return listElements;
    }

    public ListObject findListObjectWithContact(HelpContent currentObject) {
        ListObject parentList = null;

        try {
            // Finds every list element that has the given object as its child, that is, every list
            // containing it.
            WhereCondition childIdCondition = ListElementDao.Properties.ChildId.eq(currentObject.getId());
            WhereCondition childTypeCondition = ListElementDao.Properties.ChildType.eq(currentObject.getObjectType());
            List<ListElement> listElements = getDaoSession().getListElementDao().queryBuilder()
                    .where(childIdCondition, childTypeCondition).list();

            listElements = filterListElementsByVersion(listElements);

            // Walks up the list hierarchy. The first parent with a non-blank contact is returned;
            // otherwise that parent's own parents are searched recursively, and the next parent is
            // tried only if that search found nothing. Any exception, including one from a parent
            // id that does not load, is logged and ends the whole search with null.
            for (ListElement listElement : listElements) {

                parentList = findListObjectById(listElement.getParentId());
                if(StringUtils.isNotBlank(parentList.getContact())) {
                    return parentList;
                } else {
                    ListObject result = findListObjectWithContact(parentList);
                    if(result != null && StringUtils.isNotBlank(result.getContact())) {
                        return result;
                    }
                }
            }

        } catch (Exception exception) {
            MsaLogger.e(exception, "Error retrieving parent lists object");
        }

        return null;
    }

    public ListObject findListObjectById(long id) {
        ListObject object = null;
        try {
            // load returns null when no row has this id; errors are logged and also give null.
            object = getDaoSession().getListObjectDao().load(id);
        } catch (Exception exception) {
            MsaLogger.e(exception, "Error retrieving parent lists object");
        }

        return object;
    }

    private String createValidCurrentDateWhereClauseRaw() {
        // Formats the current local time in a form SQLite's datetime() accepts, and the same value
        // is reused at every %1$s position.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = df.format(new Date());

        //attention, use SQLite notation for date comparisons
        return String.format(" (" +
                "   ( (datetime(VALID_FROM) <= datetime('%1$s')) AND (datetime(VALID_TO) > datetime('%1$s')) ) " +
                " or ( (datetime(VALID_FROM) <= datetime('%1$s')) AND VALID_TO is null ) " +
                " or ( (datetime(VALID_TO) > datetime('%1$s')) AND VALID_FROM is null ) " +
                " or ( VALID_TO is null AND VALID_FROM is null)" +
                " )", dateString);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Synchronized so that two callers cannot interleave the drop and create steps; all rows in
     * every table are lost.
     */
    public synchronized void clearAllTables() {

        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, true);
    }

    public DeepLink findDeepLink(String actionCode) {
        DeepLink deepLink = null;
        try {
            WhereCondition whereCondition = new WhereCondition.StringCondition(actionCode);

            // get(0) throws when nothing matches; the exception is caught and logged, and the
            // method returns null.
            deepLink = getDaoSession().getDeepLinkDao()
                    .queryBuilder()
                    .where(whereCondition)
                    .list().get(0);
        } catch (Exception exception) {
            MsaLogger.e(exception, "Error find deeplink: " + actionCode);
        }

        return deepLink;
    }

    public DeepLink findDeepLink(String action, String key) {
        DeepLink deepLink = null;
        try {
            List<DeepLink> resultList = getDaoSession().getDeepLinkDao()
                    .queryBuilder()
                    .where(
                            DeepLinkDao.Properties.Action.eq(action),
                            DeepLinkDao.Properties.Key.eq(key)
                    )
                    .list();

            // With several matches only the first row is returned; with none, the miss is logged
            // and null is returned.
            if (resultList != null && resultList.size() > 0) {
                deepLink = resultList.get(0);
            } else {
                MsaLogger.e("Error find deeplink: " + action + " / " + key);
                return null;
            }
        } catch (Exception exception) {
            MsaLogger.e(exception, "Error find deeplink: " + action + " / " + key);
        }

        return deepLink;
    }

    public HelpContent getObjectByListElement(ObjectReference objectReference) {


        // Clears cached entities so that the load below reads the current row.
        daoSession.clear();

        HelpContent item;
        Long childId = objectReference.getChildId();

        switch (objectReference.getObjectType()) {
            case pdf:
                item = getDaoSession().getPdfDao().load(childId);
                break;
            case video:
                item = getDaoSession().getVideoDao().load(childId);
                break;
            case html:
                item = getDaoSession().getHtmlDao().load(childId);
                break;
            case url:
                item = getDaoSession().getUrlRessourceDao().load(childId);
                break;
            case app:
                item = getDaoSession().getAppObjectDao().load(childId);
                break;
            case list:
                item = getDaoSession().getListObjectDao().load(childId);
                break;
            // actionprivacy content is stored in the Html table; setting the type makes the
            // returned item report actionprivacy instead of HtmlBase's default of html.
            case actionprivacy:
                 item = getDaoSession().getHtmlDao().load(childId);
                if (item != null) {
                    item.setObjectType(objectReference.getObjectType());
                }
                 break;
            case deeplink:
                item = getDaoSession().getDeepLinkDao().load(childId);
                break;
            // These types have no table of their own, so the item is built from the reference
            // alone.
            case actionfeedback:
            case actionrecommend:
            case actionrating:
            case actionalerts:
            case developer:
                item = new ActionObject(objectReference);
                break;
            case listdividerapp:
            case listdividerlink:
            case listdividervideo:
            case listdividerdoc:
            case listdividercustomerservice:
                item = new ListDivider(objectReference);
                break;
            // Unknown types are logged and give null, as does a load whose id has no row.
            default:
                MsaLogger.e("unsupported type " + objectReference.getObjectType());
                item = null;
        }

        return item;
    }

    /**
     * Items flagged noIndex are left out of each of these search index lists.
     */
    public List<Pdf> findPdfListForSearchIndex() {
        QueryBuilder<Pdf> queryBuilder = daoSession.getPdfDao().queryBuilder();
        queryBuilder.where(PdfDao.Properties.NoIndex.eq(false));
        return queryBuilder.list();
    }

    public List<Video> findVideoListForSearchIndex() {
        QueryBuilder<Video> queryBuilder = daoSession.getVideoDao().queryBuilder();
        queryBuilder.where(VideoDao.Properties.NoIndex.eq(false));
        return queryBuilder.list();
    }

    public List<Html> findHtmlListForSearchIndex() {
        QueryBuilder<Html> queryBuilder = daoSession.getHtmlDao().queryBuilder();
        queryBuilder.where(HtmlDao.Properties.NoIndex.eq(false));
        return queryBuilder.list();
    }

    public List<UrlRessource> findUrlTypeListForSearchIndex() {
        QueryBuilder<UrlRessource> queryBuilder = daoSession.getUrlRessourceDao().queryBuilder();
        queryBuilder.where(UrlRessourceDao.Properties.NoIndex.eq(false));
        return queryBuilder.list();
    }

    public List<DeepLink> findDeepLinkListForSearchIndex() {
        QueryBuilder<DeepLink> queryBuilder = daoSession.getDeepLinkDao().queryBuilder();
        queryBuilder.where(DeepLinkDao.Properties.NoIndex.eq(false));
        return queryBuilder.list();
    }

    public List<ListElement> findListElementsWithAppChildType() {
        QueryBuilder<ListElement> queryBuilder = daoSession.getListElementDao().queryBuilder();
        // ChildType is compared as text, using the enum constant's name.
        queryBuilder.where(ListElementDao.Properties.ChildType.eq(ObjectType.app.name()));
        List<ListElement> listElements = queryBuilder.list();

        return filterListElementsByVersion(listElements);
    }

    public List<AppObject> findAppObjectListForSearchIndex() {
        QueryBuilder<AppObject> queryBuilder = daoSession.getAppObjectDao().queryBuilder();
        // COALESCE turns a null ANDROID column into an empty string, so rows where ANDROID is null
        // or empty are both excluded.
        queryBuilder.where(AppObjectDao.Properties.NoIndex.eq(false), new WhereCondition.StringCondition(" COALESCE (ANDROID, '') <> '' "));
        return queryBuilder.list();
    }

    public List<DeepLink> findDeepLinksWithKey(String key) {
        QueryBuilder<DeepLink> queryBuilder = daoSession.getDeepLinkDao().queryBuilder();
        queryBuilder.where(DeepLinkDao.Properties.Key.eq(key));
        return queryBuilder.list();
    }
}
