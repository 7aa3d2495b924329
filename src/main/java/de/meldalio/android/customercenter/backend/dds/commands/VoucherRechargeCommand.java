/*
 * Submits a voucher recharge for a phone number and hands the outcome to the
 * VoucherRechargeViewModel given at construction. processResponse first pushes any maintenance
 * list from the body into MaintenanceModel for the mobile and voucher-recharge modes and then
 * defers to the inherited handling. onResponse forwards the raw response to the view model, while
 * onErrorResponse builds an error event from the error body.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResult;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;
import de.meldalio.android.customercenter.viewmodel.VoucherRechargeViewModel;

import retrofit2.Call;
import retrofit2.Response;

public class VoucherRechargeCommand extends DDSBackendCommand {

	private String msisdn;
	private String voucherId;
	/**
	 * The view model must be non-null, because onResponse calls it without a check.
	 */
	private VoucherRechargeViewModel voucherRechargeViewModel;

	public VoucherRechargeCommand(VoucherRechargeViewModel voucherRechargeViewModel, String msisdn, String voucherId) {
		this.msisdn = msisdn;
		this.voucherId = voucherId;
		this.voucherRechargeViewModel = voucherRechargeViewModel;
	}

	@Override
	public void onResponse(retrofit2.Response response) {
		voucherRechargeViewModel.onResponse(response);
	}

	private void onResponseBasedOnOperation() {
	}

	@Override
	public void onErrorResponse(int statusCode, Throwable error, retrofit2.Response response) {
		if (!handleErrorGeneral(statusCode, error)) {
			// Without a response there is no error body, so nothing reaches the view model in that
			// case; ErrorResponseCode.HTTP_500 is passed alongside the error body to
			// createBackendCommandErrorEventFromErrorBody.
			if (response != null) {
				voucherRechargeViewModel.onErrorResponse(createBackendCommandErrorEventFromErrorBody(response.errorBody(), ErrorResponseCode.HTTP_500));
			}
		}
	}

	@Override
	protected void processResponse(retrofit2.Response response) {
		if (response != null) {
			// getMaintenanceList never returns null, so any non-null BackendResult body triggers
			// the update, even one with an empty list; super.processResponse runs afterwards in
			// every case.
			if ((BackendResult) response.body() != null && ((BackendResult) response.body()).getMaintenanceList() != null) {
				MaintenanceModel.updateMaintenanceListForSpecificMaintenances(((BackendResult) response.body()).getMaintenanceList(),
																			  MaintenanceMode.MOBILE, MaintenanceMode.VOUCHER_RECHARGE);
			}
		}
		super.processResponse(response);
	}

	@Override
	protected Call getCall() {
		return DDSService.getService().postVoucherRecharge(msisdn, voucherId);
	}
}
