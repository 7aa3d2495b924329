/*
 * Event that carries a TbsLoginModel.Result, which the constructor stores in a public, mutable
 * field.
 */
package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.model.TbsLoginModel;

public class ReauthResultEvent {

    public TbsLoginModel.Result result;

    public ReauthResultEvent(TbsLoginModel.Result result) {
        this.result = result;
    }
}
