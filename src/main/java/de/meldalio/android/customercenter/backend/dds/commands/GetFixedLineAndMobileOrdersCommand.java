/*
 * Loads fixed-line and mobile orders from the DDS backend, stores them in the repository and
 * reports the result to OrdersModel. processResponse first updates maintenance state for the
 * mobile, fixed-line and three order modes, then delegates to the base class. onResponseParsed
 * looks for a matching maintenance entry. If one exists, orders of the maintained line type are
 * left out when persisting and an error built from the entry is reported. Otherwise all orders are
 * stored, followed by either server messages or an answer-received signal. With
 * ignoreCriticalErrors set, an OR10 error or a general orders maintenance ends in a plain
 * answer-received signal, and request failures report nothing.
 */
package de.meldalio.android.customercenter.backend.dds.commands;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MaintenanceType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.MessageType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.OrdersResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.OrdersType;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.model.OrdersModel;
import de.meldalio.android.customercenter.persistence.repository.Repository;
import de.meldalio.android.customercenter.persistence.types.account.Orders;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.view.errorhandling.MaintenanceMode;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class GetFixedLineAndMobileOrdersCommand extends DDSBackendCommand {

    /**
     * Set through setIgnoreCriticalErrors before the call; false unless set.
     */
    private boolean ignoreCriticalErrors;
    /**
     * Sent as the only request argument; stays null unless setResultType is called.
     */
    private String resultType;

    @Override
    public void onResponseParsed(Response response){
        OrdersResult result = (OrdersResult) response.body();

        // On this path nothing is persisted and OrdersModel.originalOrderList keeps its previous
        // value.
        if (ignoreCriticalErrors && hasCriticalErrors(result)) {
            OrdersModel.onDDSAnswerReceived();
            return;
        }


        // Only the first matching entry is acted on; further matching entries in the body are
        // ignored here.
        List<MaintenanceType> maintenanceTypes = result.getMaintenancesFor(MaintenanceMode.ORDERS_GENERAL,
                MaintenanceMode.MOBILE, MaintenanceMode.ORDERS_MOBILE,
                MaintenanceMode.FIXEDLINE, MaintenanceMode.ORDERS_FIXEDLINE);

        if (maintenanceTypes != null && maintenanceTypes.size() > 0) {
            MaintenanceType maintenanceType = maintenanceTypes.get(0);
            MaintenanceMode mode = MaintenanceMode.valueForMaintenanceType(maintenanceType);
            // The general line modes are mapped to their order-specific counterparts, so both the
            // filter in writeOrdersToDatabase and the reported error code refer to order modes.
            if (mode == MaintenanceMode.MOBILE) mode = MaintenanceMode.ORDERS_MOBILE;
            if (mode == MaintenanceMode.FIXEDLINE) mode = MaintenanceMode.ORDERS_FIXEDLINE;
            if (ignoreCriticalErrors && mode==MaintenanceMode.ORDERS_GENERAL) {
                OrdersModel.onDDSAnswerReceived();
                return;
            }

            // Orders are persisted before the error is reported, and the method returns without
            // onDDSAnswerReceived, so the maintenance error is the only signal OrdersModel gets.
            processAndPersistResponse(result,mode);

            OrdersModel.setErrorMessage(
                    new BackendCommandErrorEvent(
                            this,
                            maintenanceType.getTitle(),
                            maintenanceType.getText(),
                            mode.defaultResponseErrorCode)
            );
            return;
        } else {

            processAndPersistResponse(result,null);

            // Each server message becomes its own error event; onDDSAnswerReceived follows only
            // when there are none.
            if (result.hasErrorMessages()) {
                for (MessageType messageType : result.getErrors()) {
                    OrdersModel.setErrorMessage(createBackendCommandErrorEvent(messageType.getCode(), messageType.getHeadline(), messageType.getEndUserMessage()));
                }
            } else {
                // If no error occurs
                OrdersModel.onDDSAnswerReceived();
            }
        }
    }

    @Override
    public void onErrorResponse(int statusCode, Throwable error, Response errorResponse) {
        // The return comes before handleErrorGeneral, so no failure of any kind reaches
        // OrdersModel or the general handler while critical errors are ignored.
        if (ignoreCriticalErrors) {
            return;
        }
        if (!handleErrorGeneral(statusCode, error)) {
            if (ignoreCriticalErrors) {
                return;
            }
            OrdersModel.setErrorMessage(new BackendCommandErrorEvent(this, statusCode, error));
        }
    }


    @Override
    protected void processResponse(Response response){
        if (response!=null) {
            if ((BackendResult) response.body()!=null) {
                if (((BackendResult) response.body()).getMaintenanceList()!=null) {
                    MaintenanceModel.updateMaintenanceListForSpecificMaintenances(((BackendResult) response.body()).getMaintenanceList(),
                            MaintenanceMode.MOBILE, MaintenanceMode.FIXEDLINE,
                            MaintenanceMode.ORDERS_GENERAL,
                            MaintenanceMode.ORDERS_MOBILE, MaintenanceMode.ORDERS_FIXEDLINE);
                }
            }
        }
        super.processResponse(response);
    }

    public void setIgnoreCriticalErrors(boolean ignore) {
        ignoreCriticalErrors = ignore;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    @Override
    protected Call getCall() {
        return DDSService.getService().getFixedLineAndOrders(resultType);
    }

    /**
     * Only the first error code is checked: a result whose first code is OR10 counts as critical
     * even if later codes differ, and one with OR10 only further down does not.
     */
    private boolean hasCriticalErrors(OrdersResult result){
        if (!result.hasErrorMessages()) return false;

        if (result.getFirstErrorCode().equals(ErrorResponseCode.OR10.name())){ return true; }

        return false;
    }

    private void processAndPersistResponse(OrdersResult ordersResponse, MaintenanceMode maintenanceMode){
        // The unfiltered list is kept on OrdersModel; only the list written to the repository is
        // filtered.
        OrdersModel.originalOrderList = ordersResponse.getOrders();
        writeOrdersToDatabase(OrdersModel.originalOrderList,maintenanceMode);
    }


    private void writeOrdersToDatabase(List<OrdersType> ordersList,MaintenanceMode maintenanceMode){
        // A null order list is treated as empty, so the repository then receives an empty list.
        if (ordersList==null){ordersList = new ArrayList<OrdersType>();}

        List<OrdersType> filteredOrders = new ArrayList<OrdersType>();

        for (OrdersType order : ordersList){
            Orders ord = order.GetDatabaseObject();
            // The empty branch drops an order: under ORDERS_FIXEDLINE every order whose type is
            // not "mobile" is dropped, under ORDERS_MOBILE every "mobile" one; a null mode or any
            // other mode keeps all. Example: mode ORDERS_MOBILE with one mobile and one fixed-line
            // order stores only the fixed-line order.
            if (maintenanceMode!=null && ((maintenanceMode==MaintenanceMode.ORDERS_FIXEDLINE && !"mobile".equals(ord.getType()))
                    || maintenanceMode==MaintenanceMode.ORDERS_MOBILE && "mobile".equals(ord.getType()) )){
            }else{
                filteredOrders.add(order);
            }
        }

        Repository repository = App.getModule().getRepository();
        repository.setOrders(filteredOrders);
    }


}
