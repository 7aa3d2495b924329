/*
 * Callback whose onCallback does nothing unless a subclass overrides it.
 */
package de.meldalio.android.customercenter.viewmodel;

public class ShopViewCallbackListener
{
   public void onCallback()
   {
   }
}
