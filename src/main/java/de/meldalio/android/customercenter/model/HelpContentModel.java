/*
 * Keeps the local help-content database in step with packaged and remote content through a chain
 * of asynchronous steps that share one static update context. startUpdate first loads the packaged
 * content when the database is empty, has another format, or holds an older version than the
 * package. It then asks for the remote config through one data handler. The config answer fixes a
 * version range, and a second data handler downloads one content version per request until the
 * range is done. After the last download, content.json is streamed into the database in one
 * transaction and the remote config is stored as current. Every step checks the shared flags
 * first, so startUpdate must run before any callback, and cancelUpdate only marks the chain to
 * stop at its next check.
 */
package de.meldalio.android.customercenter.model;

import android.content.Context;
import android.content.res.AssetManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.meldalio.util.LogUtils;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.TrackingManager;
import de.meldalio.android.customercenter.backend.helpcontents.commands.GetConfigCommand;
import de.meldalio.android.customercenter.backend.helpcontents.commands.GetContentFileCommand;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.HelpContentDownloadedEvent;
import de.meldalio.android.customercenter.event.HelpContentUpdateEvents;
import de.meldalio.android.customercenter.event.UpdateContentConfigEvent;
import de.meldalio.android.customercenter.event.UpdateEvent;
import de.meldalio.android.customercenter.persistence.db.help.AppObject;
import de.meldalio.android.customercenter.persistence.db.help.AppObjectType;
import de.meldalio.android.customercenter.persistence.db.help.BusinessHourType;
import de.meldalio.android.customercenter.persistence.db.help.CallInterceptionType;
import de.meldalio.android.customercenter.persistence.db.help.Config;
import de.meldalio.android.customercenter.persistence.db.help.ConfigChangeType;
import de.meldalio.android.customercenter.persistence.db.help.ContactType;
import de.meldalio.android.customercenter.persistence.db.help.DeepLinkType;
import de.meldalio.android.customercenter.persistence.db.help.EmailTemplateType;
import de.meldalio.android.customercenter.persistence.db.help.HelpContentDatabase;
import de.meldalio.android.customercenter.persistence.db.help.HtmlType;
import de.meldalio.android.customercenter.persistence.db.help.ListElement;
import de.meldalio.android.customercenter.persistence.db.help.ListElementType;
import de.meldalio.android.customercenter.persistence.db.help.ListObjectType;
import de.meldalio.android.customercenter.persistence.db.help.PdfType;
import de.meldalio.android.customercenter.persistence.db.help.UrlRessourceType;
import de.meldalio.android.customercenter.persistence.db.help.VideoType;
import de.meldalio.android.customercenter.shop.ShopContentModel;
import de.meldalio.android.customercenter.util.DeveloperPreferenceUtil;
import de.meldalio.android.customercenter.util.ZipHelper;
import de.meldalio.android.magentaservice.bean.TrackingHelper;
import de.meldalio.android.magentaservice.model.util.ConfigDaoExtended;
import de.meldalio.android.magentaservice.model.util.ObjectType;
import de.meldalio.android.magentaservice.pref.ServicePreferencesManager;
import de.meldalio.android.magentaservice.search.LuceneIndexer;
import de.meldalio.android.magentaservice.util.AndroidUtil;
import de.meldalio.android.magentaservice.util.FileUtil;
import de.meldalio.android.magentaservice.util.InputStreamWithProgress;
import de.meldalio.android.magentaservice.util.MathUtil;
import de.meldalio.android.magentaservice.util.MsaLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

public class HelpContentModel {
	
	/**
	 * Static so that the public callbacks can reach them. resetDataHandlers replaces both
	 * instances, which drops any request state from an earlier run.
	 */
	private static ContentConfigDataHandler contentConfigDataHandler = new ContentConfigDataHandler();
	private static HelpContentDataHandler helpContentDataHandler = new HelpContentDataHandler();

    /**
     * Stays null until the first startUpdate and is reused after that. The callback methods read
     * it without a null check, so they expect startUpdate to have run first.
     */
    private static HelpContentUpdateContext helpContentUpdateContext;

    /**
     * Empties every table and also replaces both handlers, so no earlier request state outlives
     * the wipe. The update context and its flags are left untouched.
     */
    public static void resetDatabase() {
        getHelpContentDatabase().clearAllTables();
        resetDataHandlers();
    }

    private static void resetDataHandlers() {
        contentConfigDataHandler = new ContentConfigDataHandler();
        helpContentDataHandler = new HelpContentDataHandler();
    }

    /**
     * updateContent looks these up with valueOf on each JSON key, so a constant's name must match
     * its array key in content.json exactly, including case. Any key that matches no constant has
     * its value skipped.
     */
    private enum ObjectTypeJsonListId {
        lists, listElements, pdfs, alerts, videos, htmls, urls, apps, contacts, emailTemplates, businessHours, callInterceptions, deepLinks, configChanges
    }

    /**
     * Downloads one content version per request. The same instance serves every version of a
     * sequence, so startHelpContentUpdateViewModels resets its request state before each new
     * version.
     */
    private static class HelpContentDataHandler extends ModelDataHandler {
		
		private String baseUrl;
		private int contentVersion;

		@Override
		protected UpdateEvent getUpdateEvent() {
			return new HelpContentDownloadedEvent();
		}

		/**
		 * Asks for the given content version and passes the app's files directory plus /content/
		 * as the target path.
		 */
		@Override
		protected void sendRequest() {
            GetContentFileCommand getContentFileCommand = new GetContentFileCommand(
                    baseUrl, contentVersion, "<api-user>", "<api-password>",
                    App.getModule().getAppContext().getFilesDir() + "/content/");
            getContentFileCommand.enqueue();
		}
		
		/**
		 * When the base handler suppresses the request, the content step is reported as failed, so
		 * the chain ends through onHelpContentError.
		 */
		public void suppressServerRequest() {
			super.suppressServerRequest();
			HelpContentModel.onHelpContentError();
		}
		
		/**
		 * Resolves the base URL through the developer preference keyed by pref_key_contentbaseurl,
		 * with the passed URL given as the fallback argument.
		 */
		void setParameters(String baseUrl, int contentVersion) {
			this.baseUrl = DeveloperPreferenceUtil.getDeveloperPreferenceString(R.string.pref_key_contentbaseurl, baseUrl);
			this.contentVersion = contentVersion;
		}
	}

    /**
     * Requests the remote config file for the first step of an update.
     */
    private static class ContentConfigDataHandler extends ModelDataHandler {
		
		private String baseUrl;
		private String configFilename;

		@Override
		protected UpdateEvent getUpdateEvent() {
			return new UpdateContentConfigEvent();
		}

		@Override
		protected void sendRequest() {
            new GetConfigCommand(baseUrl, configFilename, "<api-user>", "<api-password>").enqueue();
		}

		/**
		 * Turns off the missing-internet error for the config request only. The content handler
		 * keeps the base behaviour.
		 */
		@Override
		boolean shouldShowErrorOnMissingInternet() {
			return false;
		}

		/**
		 * A suppressed config request ends the whole update through onHelpConfigError, and no
		 * content download is tried.
		 */
		public void suppressServerRequest() {
			super.suppressServerRequest();
			HelpContentModel.onHelpConfigError();
		}
		
		void setParameters(String baseUrl, String configFilename) {
			this.baseUrl = DeveloperPreferenceUtil.getDeveloperPreferenceString(R.string.pref_key_contentbaseurl, baseUrl);
			this.configFilename = configFilename;
		}
	}

    /**
     * waitingForRemoteAnswer is set before the request is started; cancelUpdate uses it to post
     * the stopped event at once.
     */
    private static synchronized void startHelpConfigUpdateViewModels(String baseUrl, String configFilename) {
		contentConfigDataHandler.setParameters(baseUrl, configFilename);
        helpContentUpdateContext.waitingForRemoteAnswer.set(true);
		contentConfigDataHandler.startUpdateViewModels();
	}
	
	/**
	 * Continues the chain once the config answer is in. Clearing waitingForRemoteAnswer first
	 * means a later cancelUpdate no longer posts the stopped event itself and leaves that to
	 * handledCancellation.
	 */
	public static void onHelpConfigServerAnswerReceived() {
        helpContentUpdateContext.waitingForRemoteAnswer.set(false);
        onDownloadedConfig();
	}

	/**
	 * A config failure ends the update as finished, not as stopped, and posts
	 * UpdateProcessFinished.
	 */
	public static void onHelpConfigError () {
        helpContentUpdateContext.waitingForRemoteAnswer.set(false);
	    onUpdateConcluded();
	}

    /**
     * Hands the error to the config handler. This does not end the update by itself.
     */
    public static void setHelpConfigErrorMessage(BackendCommandErrorEvent errorEvent) {
        contentConfigDataHandler.onServerError(errorEvent);
    }

    /**
     * Clears the error, the answer flag and the sent flag so the reused handler can send a request
     * for the next version.
     */
    public static synchronized void startHelpContentUpdateViewModels(String baseUrl, int contentVersion) {

        helpContentDataHandler.errorEvent = null;
        helpContentDataHandler.answerReceivedFromServer = false;
        helpContentDataHandler.requestSentToServer.set(false);

        helpContentDataHandler.setParameters(baseUrl, contentVersion);
        helpContentUpdateContext.waitingForRemoteAnswer.set(true);
        helpContentDataHandler.startUpdateViewModels();
    }

    public static void setHelpContentErrorMessage(BackendCommandErrorEvent errorEvent) {
        helpContentDataHandler.onServerError(errorEvent);
    }

	/**
	 * Success callback for one content version. It advances the version loop in
	 * onDownloadedZipFile.
	 */
	public static void onHelpContentServerAnswerReceived() {
        helpContentUpdateContext.waitingForRemoteAnswer.set(false);
        onDownloadedZipFile();
	}

	/**
	 * A failed download ends the whole update. Versions already fetched in this run are not
	 * parsed.
	 */
	public static void onHelpContentError () {
        helpContentUpdateContext.waitingForRemoteAnswer.set(false);
        onZipDownloadError();
	}

    /**
     * A second call while an update runs returns at once. A call after a finished or canceled run
     * starts over with the same context.
     */
    public static void startUpdate() {
        if (helpContentUpdateContext == null) {
            helpContentUpdateContext = new HelpContentUpdateContext();
        } else if (helpContentUpdateContext.updateInProgress.get()){
            return;
        }
        // The flags are set before any step runs, because every later step checks them through
        // handledCancellation.
        helpContentUpdateContext.updateInProgress.set(true);
        helpContentUpdateContext.updateCanceled.set(false);
        resetDataHandlers();
        EventBus.getDefault().post(new HelpContentUpdateEvents.DownloadingConfig());
        // Runs synchronously before the config request, so the remote update always starts from at
        // least the packaged content. It can throw IllegalStateException out of startUpdate when
        // the initial load fails.
        checkAndInitDatabase();
        startHelpConfigUpdateViewModels(helpContentUpdateContext.getCurrentConfig().getContentBaseURL(),
                ServicePreferencesManager.getConfigFileName());
    }

    /**
     * Wipes the tables and the content and updates folders. It returns false, after logging, on
     * any failure and does not throw.
     */
    private static boolean clearHelpContent() {
        try {
            clearHelpContentDB();
            clearFolders();
            return true;
        } catch (Exception e) {
            MsaLogger.e(e, "Could not cleanup helpContentDatabase");
            return false;
        }
    }

    /**
     * Only sets the flag, and the running chain stops at its next handledCancellation check. When
     * a server answer is pending, the stopped event is posted at once because no step would run
     * until that answer arrives.
     */
    public static void cancelUpdate() {
        if (helpContentUpdateContext != null){
            if (helpContentUpdateContext.waitingForRemoteAnswer.get()) {
                //to show ux immediately
                EventBus.getDefault().postSticky(new HelpContentUpdateEvents.UpdateProcessStopped());
            }
            helpContentUpdateContext.updateCanceled.set(true);
        }
    }

    /**
     * The checks run in this order and stop at the first true one. An empty database therefore
     * never reaches the two checks that read the current config.
     */
    private static void checkAndInitDatabase() {
        // run the packaged initial update if the database is empty, the content format changed
        // or the packaged content is newer than the stored one
        if (!IsHelpContentDatabaseInitialized() || cleanupCausedByContentFormatChange() || cleanupCausedByContentUpdate()) {
            // postProcessUpdate filters app entries and reindexes synonyms after the packaged
            // content has been parsed.
            startInitialUpdate();
            postProcessUpdate();
        }
    }

    /**
     * Entry after the config answer: the config is processed, then the version range is computed
     * and the downloads start.
     */
    private static void onDownloadedConfig () {
        if (handledCancellation()) {
            return;
        }
        processConfig();
        startContentUpdate();

    }

    private static void processConfig() {
        EventBus.getDefault().post(new HelpContentUpdateEvents.ProcessingConfig());
        helpContentUpdateContext.getRemoteConfig();
    }

    /**
     * Writes the remote config with id 1 and format 3, so insertOrReplace overwrites the
     * current-config row. The same id and format are written in rollback, and
     * cleanupCausedByContentFormatChange compares against format 3.
     */
    private static void saveRemoteConfigAsCurrent() throws SQLException {
        Config config = helpContentUpdateContext.getRemoteConfig();
        config.setId(1L);
        config.setCurrentContentFormat(3);
        helpContentUpdateContext.getConfigDaoExtended().getDao().insertOrReplace(config);
    }

    /**
     * When there is nothing to download, the chain skips the downloads and goes straight to
     * post-processing and the end of the update.
     */
    private static void startContentUpdate () {
        if (handledCancellation()) {
            return;
        }
        // Example: fromVersion 7 and remote version 10 give currentContentVersion 7, which is
        // below 10, so version 8 is requested next.
        helpContentUpdateContext.fromVersion = calculateFromVersion();
        helpContentUpdateContext.toVersion = helpContentUpdateContext.getRemoteConfig().getCurrentContentVersion();
        helpContentUpdateContext.currentContentVersion = helpContentUpdateContext.fromVersion;

        if (helpContentUpdateContext.currentContentVersion < helpContentUpdateContext.toVersion) {
            downloadNextContentZip();
        } else {
            postProcessUpdate();
            continueWithAlertsUpdate();
        }
    }

    /**
     * The counter moves up by one per successful answer. Once it reaches toVersion, content.json
     * is parsed once for the whole sequence.
     */
    private static void onDownloadedZipFile () {
        if (handledCancellation()) {
            // Tracks the version that was being fetched, which is one above the last completed
            // one.
            trackUpdateCanceled(helpContentUpdateContext.currentContentVersion + 1);
            return;
        }
        // Trace for a range from 7 to 10: the answers raise the counter to 8 and 9, each followed
        // by another request, and then to 10, which triggers processing.
        helpContentUpdateContext.currentContentVersion++;
        final int currentContentVersion = helpContentUpdateContext.currentContentVersion;
        if (currentContentVersion < helpContentUpdateContext.toVersion) {
            downloadNextContentZip();
        } else {
            processDownloadedContent();
            postProcessUpdate();
            continueWithAlertsUpdate();
        }
    }

    /**
     * The cancellation check comes first, so a canceled run posts UpdateProcessStopped instead of
     * UpdateProcessFinished.
     */
    private static void onZipDownloadError () {
        if (handledCancellation()) {
            return;
        }
        onUpdateConcluded();
    }

    /**
     * Always requests currentContentVersion + 1, the version after the last completed one.
     */
    private static void downloadNextContentZip() {
        if (handledCancellation()) {
            return;
        }
        // For the range 7 to 10 the progress values are 1, 2 and 3 of max 3, because progress
        // counts the version now being requested.
        int progess = helpContentUpdateContext.currentContentVersion + 1 - helpContentUpdateContext.fromVersion;
        int max = helpContentUpdateContext.toVersion - helpContentUpdateContext.fromVersion;
        EventBus.getDefault().post(new HelpContentUpdateEvents.DownloadingZip(progess, max));
        Config currentConfig = helpContentUpdateContext.getCurrentConfig();
        startHelpContentUpdateViewModels(currentConfig.getContentBaseURL(), helpContentUpdateContext.currentContentVersion + 1);
    }

    /**
     * Returns true when the caller must stop. A missing context or an update no longer in progress
     * means a late callback from an ended run, and nothing is posted.
     */
    private static boolean handledCancellation() {
        if (helpContentUpdateContext == null || !(helpContentUpdateContext.updateInProgress.get())) {
            // stale call.. the update is aborted and we need a fresh start
            return true;
        }
        else if (helpContentUpdateContext.updateCanceled.get()) {
            // Clearing updateInProgress makes every later callback of this run stale and lets
            // startUpdate begin again.
            helpContentUpdateContext.updateInProgress.set(false);
            //important for ux
            EventBus.getDefault().postSticky(new HelpContentUpdateEvents.UpdateProcessStopped());
            return true;
        }
        return false;
    }

    /**
     * Replaces the database content with the parsed content.json and stores the remote config as
     * current only after parsing succeeds. Any failure restores the previous version through
     * rollback.
     */
    private static void processDownloadedContent() {

        if (handledCancellation()) {
            return;
        }

        //trigger from webupdate
        //updates helpContentDatabase from the json file and stores the remote config as current
        EventBus.getDefault().post(new HelpContentUpdateEvents.ProcessingZipContent());
        try {
            Config currentConfig = helpContentUpdateContext.getCurrentConfig();
            Config remoteConfig = helpContentUpdateContext.getRemoteConfig();

            ShopContentModel.getContent(true);
            // The tables are cleared inside the try, so a failure while parsing falls through to
            // rollback, which rebuilds the data.
            clearHelpContentDB();



            //start update from file
            updateContent("/content/", "content.json");

            MsaLogger.d("updated content to version " + remoteConfig.getCurrentContentVersion() + " sub " + remoteConfig.getCurrentContentSubversion());
            //update preferences
            if (!ServicePreferencesManager.exists("contentBaseUrl") || StringUtils.isBlank(ServicePreferencesManager.getContentBaseUrl())) {
                ServicePreferencesManager.setContentBaseUrl(remoteConfig
                        .getContentBaseURL());
            }
            MsaLogger.v("updated config" + remoteConfig);

            // Saved last, so the stored current version moves forward only after the new content
            // is in the database.
            saveRemoteConfigAsCurrent();

        } catch (Throwable e) {
            MsaLogger.e(e, "Error in webupdate process... rollback");
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.fehler.hilfeupdate_fehler",
                    TrackingManager.parseParameterArray("ContentUpdateType", "web", "Error", ExceptionUtils.getStackTrace(e)));
            // rollback can itself fall back to startInitialUpdate, which may throw. In that case
            // the error tracking below is not reached.
            rollback();
            trackUpdateError(helpContentUpdateContext.currentContentVersion);
        }
        // Runs after both success and rollback.
        TrackingHelper.getInstance().updateFormatVersion();
    }

    /**
     * Rebuilds the database from the stored zip of the current config's version. When any step
     * fails, it reloads the packaged content instead.
     */
    private static void rollback() {
        final Config currentConfig = helpContentUpdateContext.getCurrentConfig();
        try {
            App.getModule().getHelpContentDatabase().clearAllTables();
            // Relies on filesDir/updates/<version>.zip existing for the current version. When it
            // is absent the exception leads to the initial update.
            unzipHelpContent(currentConfig.getCurrentContentVersion());
            updateContent("/content/", "content.json");
            currentConfig.setId(1l);
            currentConfig.setCurrentContentFormat(3);
            helpContentUpdateContext.getConfigDaoExtended().getDao().insertOrReplace(currentConfig);
            MsaLogger.e("rollbacked content to version " + currentConfig.getCurrentContentVersion());
        } catch (Throwable t) {
            //rollback attempt went finally bad. force aggressive update from package
            MsaLogger.e(t, "something went extremely wrong on rollback. go to initial update");
            // startInitialUpdate throws IllegalStateException on failure, and that exception
            // leaves rollback.
            startInitialUpdate();
        }

    }

    /**
     * Unpacks a stored update zip from filesDir/updates/ into filesDir/content/, the folder that
     * updateContent reads.
     */
    private static void unzipHelpContent(int contentVersion) throws IOException {
        Context ctx = App.getModule().getAppContext();

        File updateFile = new File(ctx.getFilesDir() + "/updates/" + contentVersion + ".zip");
        //get is for webupdates as saved before
        ZipHelper.unzip(new InputStreamWithProgress(updateFile,null), ctx.getFilesDir() + "/content/");
        MsaLogger.v("unzipped content for content version " + contentVersion);
    }

    private static void continueWithAlertsUpdate() {
        onUpdateConcluded();
    }

    /**
     * Posted sticky so that monitors registering later still see the outcome. Clearing
     * updateInProgress makes any later callbacks of this run stale.
     */
    private static void onUpdateConcluded() {
        helpContentUpdateContext.updateInProgress.set(false);
        //this updates ux event monitors, it would be great if this could be injected somehow
        EventBus.getDefault().postSticky(new HelpContentUpdateEvents.UpdateProcessFinished());
    }

    /**
     * Deletes list elements that point to app objects the device cannot use, then rebuilds the
     * synonym index. Every failure is logged as a warning and never thrown.
     */
    private static void postProcessUpdate() {


        Context ctx = App.getModule().getAppContext();
        HelpContentDatabase db =  App.getModule().getHelpContentDatabase();

        try {
            TelephonyManager tManager = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);

            // The device counts as having a SIM only for GSM or CDMA phone types. Any other type
            // removes entries that require a SIM.
            boolean simAvailable = tManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM ||
                    tManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA;

            // Only list elements whose child is an app object are checked.
            List<ListElement> listElements = db.findListElementsWithAppChildType();

            for (ListElement le : listElements) {
                try {
                    AppObject app = db.getDaoSession().getAppObjectDao().load(le.getChildId());
                    // An entry is removed when its app has no Android value or needs a SIM that is
                    // not available.
                    if (StringUtils.isBlank(app.getAndroid()) || (app.getAndroidRequiresSIM() && !simAvailable)) {
                        db.getDaoSession().getListElementDao().delete(le);
                    }
                } catch (Throwable t) {
                    // An error on one element, such as a missing app row, skips only that element
                    // and the loop goes on.
                    MsaLogger.w(t, "Error postprocessing appObject from ListElement: \n" + le);
                }
            }
            helpContentUpdateContext.getLuceneIndexer().reIndexSynonyms();

        } catch (Exception e) {
            MsaLogger.w(e, "Error postProcsessing update");
        }


    }

    /**
     * Loads the packaged config and the zip for its version into an emptied database.
     */
    private static void startInitialUpdate() {
        MsaLogger.d("load config from file...");
        try {
            clearHelpContentDB();
            writeInitialConfig();
            writeInitialHelpContent();
        } catch (Throwable t) {
            // The current config is removed so that the stored state does not claim content that
            // failed to load. The error is then rethrown as fatal.
            helpContentUpdateContext.getConfigDaoExtended().deleteCurrentConfig();
            MsaLogger.e(t, "error while initial update");
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.fehler.hilfeupdate_fehler",
                    TrackingManager.parseParameterArray("ContentUpdateType", "initial", "Error", ExceptionUtils.getStackTrace(t)));
            throw new IllegalStateException("FATAL ERROR, could not perform initial update", t);
        }
    }


    // ------------------------------------
    // Config json
    // ------------------------------------

    private static Config writeInitialConfig() throws IOException {
        // Stores the packaged config with format 3 and returns it. writeInitialHelpContent reads
        // the current config back, so this must run first.
        Config updateInfo = readInitialConfig();
        updateInfo.setCurrentContentFormat(3);
        helpContentUpdateContext.getConfigDaoExtended().getDao().insertOrReplace(updateInfo);
        return updateInfo;
    }

    /**
     * Parses assets/update/config.json and also stores it with insertOrReplace. A call from
     * cleanupCausedByContentUpdate therefore writes the packaged config as well.
     */
    private static Config readInitialConfig() throws IOException {
        AssetManager am = App.getModule().getAppContext().getAssets();
        InputStream is = am.open("update/config.json");
        Config config;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            // Upper camel case maps a field such as currentContentVersion to the JSON key
            // CurrentContentVersion. Dates use the dd.MM.yyyy pattern.
            Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).setDateFormat("dd.MM.yyyy").create();
            config = gson.fromJson(reader, Config.class);
        } finally {
            is.close();
        }
        config.setCurrentContentFormat(3);
        helpContentUpdateContext.getConfigDaoExtended().getDao().insertOrReplace(config);
        return config;
    }

    /**
     * The packaged zip is chosen by the version of the config stored just before.
     */
    private static void writeInitialHelpContent() throws IOException, SQLException {
        Context ctx = App.getModule().getAppContext();
        Config currentConfig = helpContentUpdateContext.getCurrentConfig();

        /*
        write initial help content from packaged content
        1) unzip initial files to $filesdir/content/
        2) update helpContentDatabase from $files/content/content.json
        3) reindex
         */
        FileUtil.createDirOpt(ctx.getFilesDir() + "/updates/");
        // Example: a stored current version of 12 opens the asset update/12.zip.
        String dataFileName = "update/"
				+ currentConfig.getCurrentContentVersion() + ".zip";

        AssetManager am = ctx.getAssets();
        InputStream is = am.open(dataFileName);
        final String targetPath = ctx.getFilesDir() + "/content/";
        MsaLogger.v("will unzip content...");
        // Unpacks into filesDir/content/, where updateContent then reads content.json.
        ZipHelper.unzip(is, targetPath);
        MsaLogger.v("unzipped content...");
        updateContent("/content/", "content.json");

        TrackingHelper.getInstance().updateFormatVersion();
    }


    /**
     * Counts config rows, so a database with no config row counts as empty. Any error while
     * counting is treated as not initialized.
     */
    private static boolean IsHelpContentDatabaseInitialized() {
        try {
            return helpContentUpdateContext.getConfigDaoExtended().getDao().count() != 0;
        } catch (Throwable t) {
            MsaLogger.e(t, "error checking IsHelpContentDatabaseInitialized: helpContentDatabase not initialized");
            return false;
        }
    }

    /**
     * Any stored format other than 3 clears the tables and folders as a side effect and returns
     * true, which triggers the initial update.
     */
    private static boolean cleanupCausedByContentFormatChange() {
        int format = helpContentUpdateContext.getCurrentConfig().getCurrentContentFormat();
        if (format != 3) {
            try {
                clearHelpContentDB();
                clearFolders();
                return true;
            } catch (SQLException e) {
                MsaLogger.e(e, "Could not cleanup helpContentDatabase");
                return false;
            }
        }
        return false;
    }

    /**
     * True only when the packaged config carries a higher content version than the stored one. Any
     * error is logged and counts as false.
     */
    private static boolean cleanupCausedByContentUpdate() {
        Config currentConfig = helpContentUpdateContext.getCurrentConfig();
        try {
            int currentContentVersion = currentConfig.getCurrentContentVersion();
            final Config config = readInitialConfig();
            int newContentVersion = config.getCurrentContentVersion();
            // Example: a stored version of 12 and a packaged version of 14 return true, and the
            // packaged 14 replaces the stored content.
            if (newContentVersion > currentContentVersion) {
                return true;
            }

        } catch (Exception e) {
            LogUtils.logError(e);
        }
        return false;
    }

    /**
     * Clears every table, including the config tables.
     */
    private static void clearHelpContentDB() throws SQLException {
        MsaLogger.v("clear DB");
        getHelpContentDatabase().clearAllTables();
    }

    /**
     * Deletes the unpacked content and the stored update zips, which are the files rollback
     * restores from.
     */
    private static void clearFolders() {
        Context ctx = App.getModule().getAppContext();
        AndroidUtil.deleteRecursive(new File(ctx.getFilesDir() + "/content/"));
        AndroidUtil.deleteRecursive(new File(ctx.getFilesDir() + "/updates/"));

    }


    /**
     * Streams the JSON instead of loading it whole: the top-level object names blocks, and every
     * object inside a known block is turned into a row.
     */
    private static void updateContent(String path, String filename) throws SQLException, IOException {

        // Reads from the app's files directory plus the given path and file name.
        JsonReader jr = getJsonReaderForFile(path, filename);
        boolean doloop = true;
        HelpContentDatabase helper = getHelpContentDatabase();
        try {
            // All inserts share one SQLite transaction. It is marked successful only after
            // END_DOCUMENT is reached, so an exception rolls back every row written by this call.
            helper.getSQLite().beginTransaction();
            ObjectTypeJsonListId currentBlock = null;
            Gson gson = createJson();
            // The loop runs until END_DOCUMENT and walks the tokens the block handling does not
            // consume itself.
            while (doloop) {
                switch (jr.peek()) {
                    case BEGIN_ARRAY:
                        jr.beginArray();
                        break;
                    case END_ARRAY:
                        jr.endArray();
                        // the current block ends with its array
                        currentBlock = null;
                        break;
                    case BEGIN_OBJECT:
                        // Only the top-level object is entered here. An object met while a block
                        // is active is read whole by Gson, so its inner names never reach this
                        // switch.
                        if (currentBlock == null) {
                            jr.beginObject();
                        } else {
                            // Gson consumes the entire object from the reader, so the next token
                            // is the following element or the end of the array.
                            createHelpContentObject(jr, gson, helper, currentBlock);
                        }
                        break;
                    case END_OBJECT:
                        jr.endObject();
                        break;
                    case NAME:
                        String key = jr.nextName();
                        try {
                            // A known key starts a block whose array is opened on the next pass.
                            // An unknown key has its whole value skipped, arrays included.
                            currentBlock = ObjectTypeJsonListId.valueOf(key);
                        } catch (IllegalArgumentException e) {
                            // our enum doesn't have such a value
                            jr.skipValue();
                        }
                        break;
                    case STRING:
                        jr.nextString();
                        break;
                    case NUMBER:
                        // Numbers are consumed as strings only to move past them. Their values are
                        // not used.
                        jr.nextString();
                        break;
                    case BOOLEAN:
                        jr.nextBoolean();
                        break;
                    case NULL:
                        jr.nextNull();
                        break;
                    case END_DOCUMENT:
                        MsaLogger.v("END_DOCUMENT");
                        // Ends the loop. The transaction is committed only when the loop ends this
                        // way.
                        doloop = false;
                        break;
                }
            }
            jr.close();
            // Commits only when no exception occurred. Errors inside createHelpContentObject are
            // caught there and do not block this commit.
            helper.getSQLite().setTransactionSuccessful();
        } catch (JsonSyntaxException jse) {
            throw jse;
        } finally {
            // Ends the transaction on every path, which commits when marked successful and rolls
            // back otherwise.
            helper.getSQLite().endTransaction();
            jr.close();
        }
        // Reindexing runs only after a parse that did not throw, because an exception leaves the
        // method before this line.
        helpContentUpdateContext.getLuceneIndexer().reIndex();
    }

    /**
     * Maps one object of the current block to its DAO and inserts it. Any exception is logged and
     * that object is dropped while the parse goes on.
     */
    private static void createHelpContentObject(JsonReader jr, Gson gson,
                                                     HelpContentDatabase helper, ObjectTypeJsonListId currentBlock) {
        try {
            switch (currentBlock) {
                case apps:
                    AppObjectType app = gson.fromJson(jr, AppObjectType.class);
                    helper.getDaoSession().getAppObjectDao().insert(app);
                    break;
                case contacts:
                    ContactType contact = gson.fromJson(jr, ContactType.class);
                    helper.getDaoSession().getContactDao().insert(contact);
                    break;
                case emailTemplates:
                    EmailTemplateType emailTemplate = gson.fromJson(jr, EmailTemplateType.class);
                    helper.getDaoSession().getEmailTemplateDao().insert(emailTemplate);
                    break;
                case htmls:
                    HtmlType html = gson.fromJson(jr, HtmlType.class);
                    helper.getDaoSession().getHtmlDao().insert(html);
                    break;
                case listElements:
                    ListElementType listElement = gson
                            .fromJson(jr, ListElementType.class);
                    // Entries without an object type are inserted unchanged.
                    if (listElement.getObjectType() != null) {
                        // licenses and privacy entries point to fixed child ids
                        if (listElement.getObjectType().equals(ObjectType.licenses)) {
                            // Licenses entries are stored as html entries with child id 2, so they
                            // resolve through the html table.
                            listElement.setChildId(2l);
                            listElement.setObjectType(ObjectType.html);
                        }
                        else if (listElement.getObjectType().equals(ObjectType.actionprivacy)){
                            listElement.setChildId(4l);
                        }

                    }
                    helper.getDaoSession().getListElementDao().insert(listElement);
                    break;
                case lists:
                    ListObjectType listObject = gson.fromJson(jr,
                            ListObjectType.class);
                    helper.getDaoSession().getListObjectDao().insert(listObject);
                    break;
                case pdfs:
                    PdfType pdf = gson.fromJson(jr, PdfType.class);
                    helper.getDaoSession().getPdfDao().insert(pdf);
                    break;
                case urls:
                    UrlRessourceType url = gson.fromJson(jr, UrlRessourceType.class);
                    helper.getDaoSession().getUrlRessourceDao().insert(url);
                    break;
                case videos:
                    VideoType video = gson.fromJson(jr, VideoType.class);
                    helper.getDaoSession().getVideoDao().insert(video);
                    break;
                case businessHours:
                    BusinessHourType businessHour = gson.fromJson(jr, BusinessHourType.class);
                    businessHour.connectModel(helper);
                    helper.getDaoSession().getBusinessHourDao().insert(businessHour);
                    break;
                case callInterceptions:
                    CallInterceptionType callInterception = gson.fromJson(jr, CallInterceptionType.class);
                    helper.getDaoSession().getCallInterceptionDao().insert(callInterception);
                    break;
                case deepLinks:
                    DeepLinkType deepLink = gson.fromJson(jr, DeepLinkType.class);
                    helper.getDaoSession().getDeepLinkDao().insert(deepLink);
                    break;
                case configChanges:
                    ConfigChangeType configChange = gson.fromJson(jr, ConfigChangeType.class);
                    helper.getDaoSession().getConfigChangeDao().insert(configChange);
                    break;
                case alerts:
                    // alerts are not stored here
                    break;
                default:
                    throw new IllegalArgumentException("unhandled object type: "
                            + currentBlock);
            }
        } catch (Exception e) {
            // Swallowing the error here keeps one bad object from aborting the whole transaction.
            Log.e("HelpContentModel", e.toString());
        }
    }

    /**
     * The reader is built on the app files directory plus path and file name, decoded as UTF-8.
     */
    private static JsonReader getJsonReaderForFile(String path, String filename)
            throws FileNotFoundException,
            UnsupportedEncodingException {
        String filePath = App.getModule().getAppContext().getFilesDir() + path + filename;
        InputStream in = new FileInputStream(filePath);
        return new JsonReader(new InputStreamReader(in, "UTF-8"));
    }

    /**
     * Uses default field naming, unlike readInitialConfig, so content.json keys must match the
     * Java field names. Dates use dd.MM.yyyy.
     */
    private static Gson createJson() {
        return new GsonBuilder().setDateFormat("dd.MM.yyyy").create();
    }

    private static HelpContentDatabase getHelpContentDatabase() {
        return App.getModule().getHelpContentDatabase();
    }

    /**
     * Computes the version just before the first one to download. The loop then requests
     * fromVersion + 1 up to the remote version.
     */
    private static int calculateFromVersion() {
        ConfigDaoExtended daoE = new ConfigDaoExtended();
        Config currentConfig = daoE.getCurrentConfig();
        Config remoteConfig = daoE.getRemoteConfig();

        int currentContentVersion = MathUtil.getPrimitive(currentConfig.getCurrentContentVersion());
        int fromVersion = currentContentVersion;

        //if the current content is older than the minimal update version, start one version before it
        int minimalUpdateVersion = remoteConfig.getStartContentUpdateFromVersion();
        // Example: a current version of 5 with a minimal update version of 8 gives fromVersion 7,
        // so the download starts at version 8.
        if (minimalUpdateVersion > currentContentVersion) {
            fromVersion = minimalUpdateVersion - 1;
        }

        int currentContentSubVersion = MathUtil.getPrimitive(currentConfig.getCurrentContentSubversion());
        int remoteContentSubVersion = MathUtil.getPrimitive(remoteConfig.getCurrentContentSubversion());

        int remoteContentVersion = MathUtil.getPrimitive(remoteConfig.getCurrentContentVersion());

        // Example: current version 10 subversion 1 and remote version 10 subversion 2 give
        // fromVersion 9, so version 10 is downloaded again.
        if (currentContentVersion == remoteContentVersion && currentContentSubVersion < remoteContentSubVersion) {
            //same version but newer subversion: download the last major content again
            fromVersion = fromVersion - 1;
        }
        return fromVersion;
    }

    public static void trackUpdateOk(int contentVersion) {
        trackUpdateState("erfolgreich", contentVersion);
    }

    private static void trackUpdateCanceled(int contentVersion) {
        trackUpdateState("vom-user-abgebrochen", contentVersion);
    }

    public static void trackUpdateError(int contentVersion) {
        trackUpdateState("fehlerhaft", contentVersion);
    }

    /**
     * Sends one tracking event that carries the given state and content version as parameters.
     */
    private static void trackUpdateState (String state, int contentVersion) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("link_track_area", "hilfeupdate");
        params.put("link_track_type", state);
        params.put("event_update_contentversion", Integer.toString(contentVersion));
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.start.hilfeupdate", params);
    }

    /**
     * Returns false before the first startUpdate.
     */
    public static boolean isUpdateInProgress() {
        if (helpContentUpdateContext == null) {
            return false;
        }
        return helpContentUpdateContext.updateInProgress.get();
    }

    /**
     * Holds the state shared by every step of an update: the version counters, the four flags, the
     * config DAO and the search indexer.
     */
    private static class HelpContentUpdateContext {

        private final ConfigDaoExtended configDaoExtended;
        private final LuceneIndexer luceneIndexer;

        /**
         * fromVersion is set once per run, currentContentVersion counts completed downloads, and
         * toVersion is the remote content version.
         */
        int currentContentVersion;
        int toVersion;
        int fromVersion;

        /**
         * The flags are read and set by both the public entry points and the callback chain.
         * AtomicBoolean makes each single read or write atomic and visible.
         */
        AtomicBoolean updateFinished = new AtomicBoolean();
        AtomicBoolean updateInProgress = new AtomicBoolean();
        AtomicBoolean updateCanceled = new AtomicBoolean();
        AtomicBoolean waitingForRemoteAnswer = new AtomicBoolean();

        /**
         * Created once, on the first startUpdate, and kept for later runs.
         */
        HelpContentUpdateContext() {
            configDaoExtended = new ConfigDaoExtended();
            luceneIndexer = LuceneIndexer.getInstance(App.getModule().getAppContext());
        }

        public LuceneIndexer getLuceneIndexer() {
            return luceneIndexer;
        }

        ConfigDaoExtended getConfigDaoExtended() {
            return configDaoExtended;
        }

        /**
         * Both getters delegate to the config DAO on each call.
         */
        public Config getRemoteConfig() {
            return configDaoExtended.getRemoteConfig();
        }

        public Config getCurrentConfig() {
            return configDaoExtended.getCurrentConfig();
        }
    }

}
