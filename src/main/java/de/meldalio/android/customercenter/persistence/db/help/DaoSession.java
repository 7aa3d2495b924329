/*
 * Builds one DAO per help table from the DaoConfig map that DaoMaster.newSession passes in, and
 * exposes them through getters so that code reaches every table through one session object. Each
 * DAO receives this session along with its config. The DAOs are created once in the constructor,
 * and the getters always return those same instances.
 */
package de.meldalio.android.customercenter.persistence.db.help;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per table of the help database.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Final and set only in the constructor, one per table that DaoMaster registers.
     */
    private final AppObjectDao appObjectDao;
    private final BusinessHourDao businessHourDao;
    private final CallInterceptionDao callInterceptionDao;
    private final ConfigDao configDao;
    private final ConfigChangeDao configChangeDao;
    private final ContactDao contactDao;
    private final DeepLinkDao deepLinkDao;
    private final EmailTemplateDao emailTemplateDao;
    private final HolidayDao holidayDao;
    private final HtmlDao htmlDao;
    private final ListElementDao listElementDao;
    private final ListObjectDao listObjectDao;
    private final PdfDao pdfDao;
    private final UrlRessourceDao urlRessourceDao;
    private final VideoDao videoDao;

    /**
     * daoConfigMap must hold an entry for each of these fifteen DAO classes, as DaoMaster's
     * constructor provides. The configs are used as they are, not copied, so all sessions taken
     * from one DaoMaster share each table's DaoConfig.
     */
    public DaoSession(Database db, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        appObjectDao = new AppObjectDao(daoConfigMap.get(AppObjectDao.class), this);
        businessHourDao = new BusinessHourDao(daoConfigMap.get(BusinessHourDao.class), this);
        callInterceptionDao = new CallInterceptionDao(daoConfigMap.get(CallInterceptionDao.class), this);
        configDao = new ConfigDao(daoConfigMap.get(ConfigDao.class), this);
        configChangeDao = new ConfigChangeDao(daoConfigMap.get(ConfigChangeDao.class), this);
        contactDao = new ContactDao(daoConfigMap.get(ContactDao.class), this);
        deepLinkDao = new DeepLinkDao(daoConfigMap.get(DeepLinkDao.class), this);
        emailTemplateDao = new EmailTemplateDao(daoConfigMap.get(EmailTemplateDao.class), this);
        holidayDao = new HolidayDao(daoConfigMap.get(HolidayDao.class), this);
        htmlDao = new HtmlDao(daoConfigMap.get(HtmlDao.class), this);
        listElementDao = new ListElementDao(daoConfigMap.get(ListElementDao.class), this);
        listObjectDao = new ListObjectDao(daoConfigMap.get(ListObjectDao.class), this);
        pdfDao = new PdfDao(daoConfigMap.get(PdfDao.class), this);
        urlRessourceDao = new UrlRessourceDao(daoConfigMap.get(UrlRessourceDao.class), this);
        videoDao = new VideoDao(daoConfigMap.get(VideoDao.class), this);
    }

    /** The DAOs keep no entity cache, so every load already reads the database; nothing to clear. */
    public void clear() {
    }

    /**
     * Returns the final field, so repeated calls within one session yield the same DAO instance.
     */
    public AppObjectDao getAppObjectDao() {
        return appObjectDao;
    }

    public BusinessHourDao getBusinessHourDao() {
        return businessHourDao;
    }

    public CallInterceptionDao getCallInterceptionDao() {
        return callInterceptionDao;
    }

    public ConfigDao getConfigDao() {
        return configDao;
    }

    public ConfigChangeDao getConfigChangeDao() {
        return configChangeDao;
    }

    public ContactDao getContactDao() {
        return contactDao;
    }

    public DeepLinkDao getDeepLinkDao() {
        return deepLinkDao;
    }

    public EmailTemplateDao getEmailTemplateDao() {
        return emailTemplateDao;
    }

    public HolidayDao getHolidayDao() {
        return holidayDao;
    }

    public HtmlDao getHtmlDao() {
        return htmlDao;
    }

    public ListElementDao getListElementDao() {
        return listElementDao;
    }

    public ListObjectDao getListObjectDao() {
        return listObjectDao;
    }

    public PdfDao getPdfDao() {
        return pdfDao;
    }

    public UrlRessourceDao getUrlRessourceDao() {
        return urlRessourceDao;
    }

    public VideoDao getVideoDao() {
        return videoDao;
    }
}
