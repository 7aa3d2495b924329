/*
 * Carries the TbsLoginModel.Result of a login attempt, stored as given.
 */
package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.model.TbsLoginModel;

@SuppressWarnings("PublicField")
public class LoginResultEvent {

    public TbsLoginModel.Result result;

    public LoginResultEvent(TbsLoginModel.Result result) {
        this.result = result;
    }
}
