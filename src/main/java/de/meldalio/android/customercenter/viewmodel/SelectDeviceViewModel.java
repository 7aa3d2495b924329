/*
 * Handles the buttons of a device-selection screen by posting events on the bus. Back and close
 * both simulate a header back press. The two device buttons each log a tracking event and then
 * open a setup landing page. fromShw decides whether the mesh button posts
 * LaunchSpeedHomeWifiEvent or opens the landing page.
 */
package de.meldalio.android.customercenter.viewmodel;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.application.dslhilfe.SetupManager;
import de.meldalio.android.customercenter.event.LaunchFragmentEvent;
import de.meldalio.android.customercenter.event.SimulateHeaderBackPressEvent;
import de.meldalio.android.customercenter.event.UnusedEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchSpeedHomeWifiEvent;
import de.meldalio.android.customercenter.view.dslhilfe.LandingpageFragment;

public class SelectDeviceViewModel extends AbstractViewModel
{
   /**
    * Set only in the constructor; it picks which event onShwClick posts.
    */
   private boolean fromShw;

   public SelectDeviceViewModel(boolean fromSHW)
   {
      fromShw = fromSHW;
   }

   @Override
   public void startUpdate()
   {
   }

   public void onBackButtonClicked()
   {
      EventBus.getDefault().post(new SimulateHeaderBackPressEvent());
   }

   public void onCloseButtonClicked()
   {
      EventBus.getDefault().post(new SimulateHeaderBackPressEvent());
   }

   public void onMagentaTvClick()
   {
      App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.abschluss.tvbox_hinzu");
      // This launch passes a back-stack key to LaunchFragmentEvent; the launch in onShwClick
      // passes none.
      EventBus.getDefault().post(new LaunchFragmentEvent(LandingpageFragment.newInstance(SetupManager.ParamType.unknown, SetupManager.SetupType.magentatv, true), true, "MAGENTA_TV_BOX_BACKSTACK_KEY"));
   }

   public void onShwClick()
   {
      App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.abschluss.mesh_hinzu");
      if (fromShw)
      {
         // Posts LaunchSpeedHomeWifiEvent with 1 and does not open the landing page.
         EventBus.getDefault().post(new LaunchSpeedHomeWifiEvent(1));
      }
      else
      {
         EventBus.getDefault().post(new LaunchFragmentEvent(LandingpageFragment.newInstance(SetupManager.ParamType.unknown, SetupManager.SetupType.speedhomewifi, true), true));
      }
   }

   public void onEventMainThread(UnusedEvent event)
   {
   }
}
