/*
 * Carries one delivery of an order and reacts to two buttons: tracking the shipment in an external
 * browser and opening the return portal in the in-app browser. Both handlers send a tracking event
 * first, then post an EventBus event.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

import android.view.View;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.event.OpenExternalBrowserEvent;
import de.meldalio.android.customercenter.event.WebBrowserStartEvent;
import de.meldalio.android.customercenter.model.OrdersModel;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;

import java.util.HashMap;

public class OrderDetailsDeliveryItemViewModel {

    public String deliveryAdresssZipCode;
    public String deliveryNumber;
    public String deliveryHeader;
    public String productString;
    public String trackingLink;
    public boolean isReturnPossible;

    public void onTrackOrderClicked(View view) {
        OrdersModel.sendTracking("kundencenter-app.auftragsstatus.mf.details.lieferungsverfolgung", false, false);

        OpenExternalBrowserEvent event = new OpenExternalBrowserEvent(this.trackingLink);
        EventBus.getDefault().post(event);
    }

    public void onOpenReturnPortal(View view) {
        OrdersModel.sendTracking("kundencenter-app.auftragsstatus.mf.details.retoure", false, false);

        // A new map replaces the shared RETURN_PORTAL parameters on each click, so values from an
        // earlier delivery, such as a zip code, don't carry over.
        WebBrowserStartPoint.RETURN_PORTAL.httpParameter = new HashMap<>();

        WebBrowserStartPoint.RETURN_PORTAL.httpParameter.put("lnr", deliveryNumber);
        // The zip code is added only when present and non-empty; the delivery number and the fixed
        // vo value are always added.
        if (deliveryAdresssZipCode != null && deliveryAdresssZipCode.length() > 0) {
            WebBrowserStartPoint.RETURN_PORTAL.httpParameter.put("plz", deliveryAdresssZipCode);
        }
        WebBrowserStartPoint.RETURN_PORTAL.httpParameter.put("vo", "Y0730");

        WebBrowserStartEvent event = new WebBrowserStartEvent(WebBrowserStartPoint.RETURN_PORTAL);
        EventBus.getDefault().post(event);
    }
}
