/*
 * One no-argument callback, which RouterUpdateFunctionFragment passes on to its view model.
 */
package de.meldalio.android.customercenter.view.dslhilfe;

public interface RouterUpdatedListener {
    void onRouterUpdated();

}
