/*
 * Requests the item positions of one invoice document for a given sum type from the DDS backend,
 * and attaches them to a ReoSumsPosition held in the app repository. Request parameters come from
 * the constructor arguments and the ReoDocumentType, each passed through StringUtils.makeNonNull.
 * processResponse records mobile, fixed-line and invoice maintenance, then defers to the base
 * class. onResponseParsed then checks for a maintenance matching this invoice's line type, stores
 * the positions, and posts either an error event or an InvoiceItems loaded event on the default
 * EventBus. Failures post an InvoiceItems fail event unless the shared handler takes them.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.InvoiceItemsPositionsResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MaintenanceType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoDocumentType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ReoSumsPosition;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PostInvoiceItemsPositionsCommand extends DDSBackendCommand {

  private ReoDocumentType reoDoc;
  private String customerId;
  private String keySumType;
  /**
   * Selects the first request argument and decides which line-specific invoice maintenance blocks
   * the result.
   */
  private boolean isMobile;
  /**
   * Used with reoDoc to look up the ReoSumsPosition that receives the loaded positions.
   */
  private long itemSumsDbId;

  public PostInvoiceItemsPositionsCommand(ReoDocumentType reoDoc, String customerId,
                                          String keySumType, boolean isMobile, long itemSumsDbId) {
    this.reoDoc = reoDoc;
    this.customerId = customerId;
    this.keySumType = keySumType;
    this.isMobile = isMobile;
    this.itemSumsDbId = itemSumsDbId;
  }

  @Override
  protected Call getCall() {
    // isMobile chooses one of the two literal type strings as the first argument. reoDoc's getters
    // are called directly, so reoDoc itself must be non-null.
    return DDSService.getService().getInvoiceItemsPositions(
      isMobile ? "REOPKMF" : "REOSVFN",
      StringUtils.makeNonNull(customerId),
      StringUtils.makeNonNull(reoDoc.getDocumentAccessYear()),
      StringUtils.makeNonNull(reoDoc.getDocumentAccessNumber()),
      StringUtils.makeNonNull(reoDoc.getInvoiceYear()),
      StringUtils.makeNonNull(reoDoc.getInvoiceNumber()),
      StringUtils.makeNonNull(reoDoc.getOriginalInvoiceYear()),
      StringUtils.makeNonNull(reoDoc.getOriginalInvoiceNumber()),
      StringUtils.makeNonNull(reoDoc.getRbvStatus()),
      StringUtils.makeNonNull(keySumType));
  }

  /**
   * Does nothing; this command's result handling lives in onResponseParsed.
   */
  @Override
  public void onResponse(Response bodyWithErrorCodes) {

  }

  @Override
  public void onErrorResponse(final int statusCode, final Throwable error, final Response bodyWithErrorCodes) {
    if (handleErrorGeneral(statusCode, error)) {
      return;
    }

    // The fail event carries only the throwable, not the status code.
    EventBus.getDefault().post(new Bus.Backend.Fail.Load.InvoiceItems(error));
  }

  @Override
  protected void processResponse(Response response) {
    if ((response != null) && (((BackendResult) response.body()) != null) && ((BackendResult) response.body()).getMaintenanceList() != null) {
      MaintenanceModel.updateMaintenanceListForSpecificMaintenances(((BackendResult) response.body()).getMaintenanceList(),
        MaintenanceMode.MOBILE,
        MaintenanceMode.FIXEDLINE,
        MaintenanceMode.INVOICES_GENERAL,
        MaintenanceMode.INVOICES_MOBILE,
        MaintenanceMode.INVOICES_FIXEDLINE);

    }

    super.processResponse(response);
  }

  @Override
  public void onResponseParsed(Response bodyWithErrorCodes) {
    InvoiceItemsPositionsResult response = (InvoiceItemsPositionsResult) bodyWithErrorCodes.body();

    List<MaintenanceType> maintenances;
    // With a null body the maintenance check is skipped and nothing is stored. The loaded event is
    // still posted, because there is no error list to report.
    maintenances = response == null ? null : response.getMaintenancesFor(MaintenanceMode.INVOICES_GENERAL,
      MaintenanceMode.MOBILE, MaintenanceMode.INVOICES_MOBILE, MaintenanceMode.FIXEDLINE, MaintenanceMode.INVOICES_FIXEDLINE);
    if ((maintenances != null) && maintenances.size() > 0) {
      MaintenanceType _m = maintenances.get(0);
      MaintenanceMode _mode = MaintenanceMode.valueForMaintenanceType(_m);
      // Plain line modes are mapped to their invoice variants. For example, a FIXEDLINE
      // maintenance becomes INVOICES_FIXEDLINE and blocks only when isMobile is false, so a mobile
      // invoice ignores it and goes on to load. INVOICES_GENERAL blocks either line type.
      _mode = _mode == MaintenanceMode.MOBILE ? MaintenanceMode.INVOICES_MOBILE : _mode;
      _mode = _mode == MaintenanceMode.FIXEDLINE ? MaintenanceMode.INVOICES_FIXEDLINE : _mode;
      if (_mode == MaintenanceMode.INVOICES_GENERAL ||
        (_mode == MaintenanceMode.INVOICES_MOBILE && isMobile) ||
        (_mode == MaintenanceMode.INVOICES_FIXEDLINE && !isMobile)) {
        // Returning here skips storing the positions and posting the loaded event.
        BackendCommandErrorEvent errorEvent = new BackendCommandErrorEvent(this, _m.getTitle(), _m.getText(), ErrorResponseCode.MAINTENANCE_INVOICES_SPECIAL);
        EventBus.getDefault().post(errorEvent);
        return;
      }

    }

    // Positions are stored before the error check, so they are attached even when the body also
    // carries errors.
    writePositionsToRepository(response != null ? response.getPositionGroupList() : null);

    if (response != null && response.getErrors() != null && !response.getErrors().isEmpty()) {
      ErrorResponseCode ec;
      try {
        // A first error code that matches no ErrorResponseCode constant, or a null code, makes
        // valueOf throw, and the catch falls back to UNKNOWN.
        ec = ErrorResponseCode.valueOf(response.getFirstErrorCode());
      } catch (Exception ex) {
        ec = ErrorResponseCode.UNKNOWN;
      }

      String title = response.getFirstErrorHeadline();
      // An empty headline is replaced by the code's title resource only when that resource id is
      // not 0; otherwise the empty headline is kept. The message below falls back to the default
      // message resource without such a check.
      title = StringUtils.isEmpty(title) && (ec.titleResourceId != 0) ? App.getInstance().getString(ec.titleResourceId) : title;

      String message = response.getFirstErrorMessage();
      message = StringUtils.isEmpty(message) ? App.getInstance().getString(ec.defaultMessageResourceId) : message;

      // The event is built from the raw first error code string, not the resolved constant, so an
      // unknown code is passed on as the backend sent it.
      BackendCommandErrorEvent errorEvent = createBackendCommandErrorEvent(response.getFirstErrorCode(), title, message);

      EventBus.getDefault().post(errorEvent);
    } else {
      EventBus.getDefault().post(new Bus.Backend.Loaded.InvoiceItems());
    }
  }

  private void writePositionsToRepository(List<InvoiceItemsPositionsResult.PositionGroup> positions) {
    if (positions != null) {
      // Positions are attached only when the repository finds a matching sums entry; otherwise the
      // loaded list is not kept.
      ReoSumsPosition sumsPos = App.getModule().getRepository().getReoSumsPosition(itemSumsDbId, reoDoc);
      if (sumsPos != null) {
        sumsPos.positionGroupList = positions;
        for (InvoiceItemsPositionsResult.PositionGroup group : positions) {
          // Each group gets a reference back to its parent sums entry, so the link runs both ways.
          group.sumsPosition = sumsPos;
        }
      }
    }
  }
}
