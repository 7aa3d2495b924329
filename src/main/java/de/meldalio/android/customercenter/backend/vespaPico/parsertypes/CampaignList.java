/*
 * Wraps a list of campaigns. The constructor fills a new list with a copy of each input campaign,
 * made through Campaign's copy constructor.
 */
package de.meldalio.android.customercenter.backend.vespaPico.parsertypes;

import java.util.ArrayList;
import java.util.List;

public class CampaignList {

    private List<Campaign> campaigns = new ArrayList<>();

    public CampaignList(List<Campaign> from) {
        for (Campaign tmpCampaign : from) {
            campaigns.add(new Campaign(tmpCampaign));
        }
    }

    /**
     * Returns the internal list itself, so changes made by callers change this object.
     */
    public List<Campaign> getCampaignList(){
        return campaigns;
    }
}
