/*
 * Section of a consumption card for business-partner customers. It copies a headline and text from
 * ContractsModel once at construction, and a click tracks an event and starts a TBS login update
 * aimed at the business customer center target.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

import androidx.databinding.ObservableField;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.model.ContractsModel;
import de.meldalio.android.customercenter.model.TbsLoginModel;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;

public class ConsumptionCardBusinessPartnerSectionViewModel 
{
  public ObservableField<String> errorMessageHeadline = new ObservableField<>("");
  public ObservableField<String> errorMessageText = new ObservableField<>("");

  ConsumptionCardBusinessPartnerSectionViewModel(ConsumptionCardItemViewModel cardItemViewModel) 
  {
    errorMessageHeadline.set(ContractsModel.getBusinessPartnerMessageHeadline());
    errorMessageText.set(ContractsModel.getBusinessPartnerMessageText());
  }  

  public void onClick()
  {
    App.getModule().getTrackingManager().trackEvent("kundencenter-app.start.gk.zum_gk_kundencenter");
    // The false argument and the CUSTOMERCENTER_GK target id are passed straight to TbsLoginModel,
    // which drives the follow-up.
    TbsLoginModel.startUpdateViewModels(false, WebBrowserStartPoint.CUSTOMERCENTER_GK.ddsTargetId);
  }
}
