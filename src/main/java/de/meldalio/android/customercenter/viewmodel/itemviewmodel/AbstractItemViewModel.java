/*
 * Empty base type shared by the card and card-section view models.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

public abstract class AbstractItemViewModel
{
}
