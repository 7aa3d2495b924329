/*
 * Keeps the marketing campaigns and their teasers current, reusing the copy saved in shared
 * preferences until 48 hours have passed since the stored campaign timestamp or the last saved
 * campaign has ended. startUpdateCampaigns either starts a background fetch of the list or passes
 * the saved list to onCampaignListReceived. fetchCampaignTeasers then resolves a teaser for each
 * campaign, from the old list or on its own thread, and onTeaserReceived and onTeaserError count
 * each outcome. When the counts reach the list size, the list is saved without images and passed
 * to the superclass through onCampaignsLoaded.
 */
package de.meldalio.android.customercenter.model;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.gson.Gson;
import com.meldalio.util.LogUtils;

import de.meldalio.android.customercenter.backend.vespaPico.commands.GetCampaignsCommand;
import de.meldalio.android.customercenter.backend.vespaPico.commands.GetTeaserCommand;
import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.Campaign;
import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.CampaignList;
import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.Teaser;
import de.meldalio.android.customercenter.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketingCampaignsModel extends MarketingModel {

    public final String TAG = "Marketing-Campaigns";
    private CampaignsDataHandler campaignsDataHandler;

    private List<Campaign> campaignList;
    /**
     * Campaigns of the previous load, whose teasers fetchCampaignTeasers reuses by id; starts
     * empty rather than null.
     */
    private List<Campaign> oldCampaignList = new ArrayList<>();

    private int completedCampaigns;
    private int failedCampaigns;

    public MarketingCampaignsModel() {}

    void startUpdateCampaigns() {
        // Bereite Neuladen vor.
        completedCampaigns = 0;
        failedCampaigns = 0;
        // A list already in memory serves as the old list; otherwise the copy saved in preferences
        // is read into oldCampaignList.
        if(campaignList != null && !campaignList.isEmpty()) {
            oldCampaignList = campaignList;
        } else {
            loadCampaigns();
        }
        failedCampaigns = 0;

        // The background fetch is started without waiting for it; when no fetch is needed, the old
        // list is delivered at once on the calling thread.
        if( needToRequestCampaigns() ) {
            Log.i(TAG, "Campaigns werden neu abgerufen. (Wartezeit ist abgelaufen)");
            sendGetCampaignsCommand();
        } else {
            // Speicher wird verwendet, da kein Update notwendig ist.
            if(oldCampaignList == null) {
                // Substitutes an empty list, since onCampaignListReceived calls size on whatever
                // it gets.
                oldCampaignList = new ArrayList<>();
            }
            Log.i(TAG, "Campaigns werden aus Speicher geladen. Die Wartezeit ist noch nicht abelaufen.");
            onCampaignListReceived(oldCampaignList);
        }
    }

    public void onCampaignListReceived(List<Campaign> campaignList) {
        Log.i(TAG, "Campaign-Liste erhalten");
        this.campaignList = campaignList;
        printCampaignList();
        onCampaignListLoaded(campaignList.size());
    }

    /**
     * campaignList must be set before this runs; with an empty list no teaser result arrives, so
     * sendCampaigns is never reached from here.
     */
    public void fetchCampaignTeasers() {
        Log.i(TAG, "Beginne Laden der Teaser");

        // Latest end time over all campaigns; it stays 0 when the list is empty or no end time can
        // be read, and a stored 0 makes needToRequestCampaigns return true next time.
        long maxCampaignEnd = 0;

        for(Campaign c : campaignList) {

            boolean isSaved = false;

            if(oldCampaignList != null) {
                for(Campaign oc : oldCampaignList) {
                    // A saved teaser is reused only when an old campaign with the same id has one,
                    // and that reuse runs onTeaserReceived synchronously on this thread.
                    if(c.getId().equals(oc.getId()) && oc.getTeaser() != null) {
                        Log.i(TAG, "Teaser wird aus dem Speicher geladen.");
                        onTeaserReceived(oc.getTeaser());
                        isSaved = true;
                    }

                }
            }

            if(!isSaved) {
                Log.i(TAG, "Teaser wird neu abgerufen");
                // Otherwise a separate thread requests the teaser, passing the campaign id along.
                sendGetTeaserCommand(c.getTeaserUrl(), c.getId());
            }

            try {
                // An end time that cannot be read only leaves this campaign out of the maximum;
                // its teaser is still handled above.
                long campaignEndTime = c.getEndTimeInMilliseconds();
                if (campaignEndTime > maxCampaignEnd) {
                    maxCampaignEnd = campaignEndTime;
                }
            } catch (Exception e) {
                Log.i(TAG, "Abrufen der Campaign-Zeiten fehlgeschlagen.");
            }

        }
        SharedPreferencesModel.setLastCampaignEnd(maxCampaignEnd);
    }

    /**
     * This is synchronized because teaser requests run on separate threads. A teaser read from the
     * saved list has no image, since saveCampaigns clears it before saving, so its icon is fetched
     * again here.
     */
    public synchronized void onTeaserReceived(Teaser teaser) {
        if(teaser.getImage() == null) {
            Bitmap bitmap = getImage(teaser.getIcon(), TAG);
            // A teaser whose icon cannot be loaded counts as failed, not completed, and is
            // attached to no campaign.
            if(bitmap == null) {
                onTeaserError();
                return;
            } else {
                teaser.setImage(bitmap);
            }
        }

        // The teaser goes to the first campaign with the same id; if none matches, it is still
        // counted as completed.
        for(Campaign c : campaignList){
            if(c.getId().equals(teaser.getId())){
                c.setTeaser(teaser);
                break;
            }
        }
        completedCampaigns++;
        sendCampaigns();
    }

    public void onTeaserError() {
        failedCampaigns++;
        sendCampaigns();
    }

    private void sendCampaigns()
    {
        // Fires only when the counts reach the list size exactly; example: with three campaigns,
        // two received teasers and one error give 2 + 1 = 3, so the list is saved and delivered.
        if(completedCampaigns + failedCampaigns == campaignList.size()) {
            saveCampaigns();
            onCampaignsLoaded(campaignList);
        }
    }

    @Override
    public void onCampaignsLoaded(List<Campaign> campaignList) {
        Log.i(TAG, "Campaigns fertig geladen");
        this.campaignList = campaignList;
        printCampaignList();
        super.onCampaignsLoaded(campaignList);
    }

    private void saveCampaigns() {
        List<Teaser> clearedTeasers = new ArrayList<>();
        List<Bitmap> clearedImages = new ArrayList<>();
        try {
            CampaignList list = new CampaignList(campaignList);
            for(Campaign c : list.getCampaignList()) {
                // Images are cleared before the JSON conversion and restored afterwards; a teaser
                // read back from the saved list is reloaded by onTeaserReceived. Any error, such as
                // a campaign without a teaser, is only logged, and saving is skipped.
                Teaser teaser = c.getTeaser();
                clearedImages.add(teaser.getImage());
                clearedTeasers.add(teaser);
                teaser.setImage(null);
            }
            SharedPreferencesModel.setCampaigns( new Gson().toJson(list) );
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "Fehler beim Speichern der geladenen Campaigns.");
        } finally {
            // Restores each image by index, since both lists are filled in step; this also runs
            // when serialization fails, so the teasers in memory keep their bitmaps.
            for(int i = 0; i < clearedTeasers.size(); i++) {
                clearedTeasers.get(i).setImage(clearedImages.get(i));
            }
        }
    }

    private void loadCampaigns() {
        try {
            String loadString = SharedPreferencesModel.getCampaigns();
            // Any failure is only logged and leaves oldCampaignList as it was; the assignment is
            // also skipped when oldCampaignList is null.
            CampaignList saveList = new Gson().fromJson(loadString, CampaignList.class);
            if(oldCampaignList != null) {
                oldCampaignList = saveList.getCampaignList();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "Fehler beim Laden der gespeicherten Campaigns.");
            Log.i(TAG, "Grund: " + e.getCause());
            Log.i(TAG, "Grund: " + e.getMessage());
        }
    }

    private boolean needToRequestCampaigns() {
        long timestamp = SharedPreferencesModel.getCampaignTimestamp();
        long endtime   = SharedPreferencesModel.getLastCampaignEnd();

        if( (timestamp + getCampaignCountdown()) < DateUtils.getTime() ) {
            Log.i(TAG, "Campaigns-Countdown ist abgelaufen");
        }
        if( endtime < DateUtils.getTime() ) {
            Log.i(TAG, "Letzte Campaign ist vorbei");
        }

        // True once 48 hours (172800000 ms) have passed since the stored campaign timestamp, or
        // once the stored last campaign end lies in the past.
        return (  ( (timestamp + getCampaignCountdown()) < DateUtils.getTime() ) || (endtime < DateUtils.getTime() ));
    }

    private void sendGetCampaignsCommand() {
        if(campaignsDataHandler == null) {
            campaignsDataHandler = new CampaignsDataHandler();
        }
        // One handler is reused across calls and pointed at this model, but each call still starts
        // a new thread.
        campaignsDataHandler.model = this;

        new Thread(campaignsDataHandler).start();
    }

    // Beginn der Request-Implementation
    private synchronized void sendGetTeaserCommand(String url, String id) {
        TeaserDataHandler teaserDataHandler = new TeaserDataHandler(this,url, id);
        new Thread(teaserDataHandler).start();
    }

    private static long getCampaignCountdown() {
        return 172800000;
    }

    private static class CampaignsDataHandler implements Runnable {
        MarketingCampaignsModel model;
        public void run() {
            try {
                new GetCampaignsCommand(model).execute();
            } catch (Throwable throwable) {
                // Any Throwable from the command is only logged, here and in TeaserDataHandler, so
                // it does not propagate out of run.
                LogUtils.logError(throwable);
            }
        }
    }

    private static class TeaserDataHandler implements Runnable {
        MarketingCampaignsModel model;
        String url;
        String teaserID;

        public TeaserDataHandler(MarketingCampaignsModel model, String url, String teaserID){
            this.model = model;
            this.url = url;
            this.teaserID = teaserID;
        }

        public void run() {
            try {
                new GetTeaserCommand(url, model, teaserID).execute();
            } catch (Throwable throwable) {
                LogUtils.logError(throwable);
            }
        }
    }

    private void printCampaignList()  {
        Log.i(TAG, "===========================================================================================");
        if( campaignList != null && !campaignList.isEmpty()) {
            for( Campaign c : campaignList) {
                printCampaign(c);
            }
        } else {
            Log.i(TAG, "Campaing-Liste ist leer");
        }
    }

    private void printCampaign(Campaign campaign) {
        Log.i(TAG, "Campaign erhalten:");
        Log.i(TAG, "ID: " + campaign.getId());
        Log.i(TAG, "Start Date: " + campaign.getStartDate());
        Log.i(TAG, "End Date: " + campaign.getEndDate());
        Log.i(TAG, "Customer Group: " + campaign.getCustomerGroup());
        Log.i(TAG, "Position: " + campaign.getPosition());
        Log.i(TAG, "Teaser URL: " + campaign.getTeaserUrl());
        // Campaigns without an attached teaser log only their own fields.
        if(campaign.getTeaser() != null) {
            printTeaser(campaign.getTeaser(), TAG + "-Teaser");
        }
        Log.i(TAG, "===========================================================================================");

    }
}
