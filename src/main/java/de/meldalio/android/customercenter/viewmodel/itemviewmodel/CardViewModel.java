/*
 * Base for view models that appear as cards: each subclass names its CardType, and trackCard
 * reports a view for that type's pixel.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

import de.meldalio.android.customercenter.App;

public abstract class CardViewModel extends AbstractItemViewModel {

  public void trackCard()
  {
    CardType cardType = getCardType();
    if (cardType == null)
      return;

    String trackPixel = cardType.getCardPixel();
    // Null or empty pixels, such as for LOGIN or MAINTENANCE, send no tracking call.
    if (trackPixel != null && !trackPixel.isEmpty())
    {
      App.getModule().getTrackingManager().trackView(trackPixel);
    }
  }

  public abstract CardType getCardType();
}
