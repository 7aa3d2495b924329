/*
 * Keeps the state of an internet setup flow in one process-wide instance reached through
 * getInstance. That state covers router model, connection and contract type, scanned QR data, a
 * mesh topology backup and a wrong-input counter. Callers share data by setting values on that
 * instance and reading them later; nothing here validates or persists them. The
 * IEndpointAwareModel methods hold no state: their setters discard the argument and their getters
 * return fixed values.
 */
package de.meldalio.tr064communication.model;

import de.meldalio.tr064communication.device.speedhome.api.TopologyAll;
import de.meldalio.tr064communication.domain.Router;
import de.meldalio.tr064communication.interfaces.IEndpointAwareModel;
import de.meldalio.tr064communication.interfaces.IInternetSetupModel;
import de.meldalio.tr064communication.misc.ContractType;
import de.meldalio.tr064communication.utils.NetworkConstants;

import java.util.HashMap;

public class InternetSetupModel implements IInternetSetupModel, IEndpointAwareModel
{
    boolean _skipCabling = false;
    /**
     * Before any setter runs, the model reports DSL, an UNSUPPORTED router model, a New setup and
     * no contract.
     */
    NetworkModel.CONNECTIONTYPE _connectionType = NetworkModel.CONNECTIONTYPE.DSL;
    NetworkConstants.ROUTERMODEL _routerModel = NetworkConstants.ROUTERMODEL.UNSUPPORTED;
    private RouterSetup _routerSetup = RouterSetup.New;
    private ContractType _contractType = ContractType.None;
    private String _qrCode;
    private String temporaryPassword;
    private String _speedportQrCode;
    private HashMap<String,String> _speedportQRCodeDetails;
    /**
     * Assigned only inside getInstance and never replaced afterwards, so all callers see the same
     * field values.
     */
    private static InternetSetupModel instance;
    private boolean _crashLoggingEnabled = false;

    /**
     * Counts failed inputs since the last resetWrongInput; isWrongInput reads it.
     */
    private int _wrongInputCount = 0;

    private TopologyAll mMeshTopologyBackup;
    private String mNewMeshDeviceId;
    public Router _router;

    private boolean isStartedFromWifiCredentialActivity = false;

    private boolean isHybridContract = false;

    /**
     * Private, so getInstance is the only way to obtain the model.
     */
    private InternetSetupModel()
    {

    }

    public static InternetSetupModel getInstance()
    {
        // The first call creates the instance; later calls return that same object.
        if (instance == null)
        {
            instance = new InternetSetupModel();
        }
        return instance;
    }

    public NetworkConstants.ROUTERMODEL getRouterModel()
    {
        return _routerModel;
    }

    public void setRouterModel(NetworkConstants.ROUTERMODEL model)
    {
        _routerModel = model;
    }

    public RouterSetup getRouterSetup()
    {
        return _routerSetup;
    }

    public void setRouterSetup(RouterSetup routerSetup)
    {
        _routerSetup = routerSetup;
    }

    public ContractType getContractType()
    {
        return _contractType;
    }

    public void setContractType(ContractType fbcontract)
    {
        _contractType = fbcontract;
    }

    public void setAccessCredentailsQrCode(String qrCode){
        _qrCode= qrCode;
    }

    public String getAccessCredentialsQrCode(){
        return _qrCode;
    }

    public void setSpeedportQrCode(String speedportQrCode)
    {
        _speedportQrCode = speedportQrCode;
    }

    /**
     * Returns the very map passed to the setter, so changes made by the caller alter the stored
     * details; it is null until set.
     */
    public HashMap<String,String> getSpeedportQrCodeDetails()
    {
        return _speedportQRCodeDetails;
    }

    public void setSpeedportQrCodeDetails(HashMap<String,String> details)
    {
        _speedportQRCodeDetails = details;
    }

    public boolean isSkipCabling()
    {
        return _skipCabling;
    }

    public void setSkipCabling(boolean skipCabling)
    {
        _skipCabling = skipCabling;
    }

    public NetworkModel.CONNECTIONTYPE getConnectionType()
    {
        return _connectionType;
    }

    public void setConnectionType(NetworkModel.CONNECTIONTYPE connectionType)
    {
        _connectionType = connectionType;
    }

    //In order to scan credentials again emptying scanned credentials string
    public void resetScannedCredentials() {
        // Stores an empty string rather than null, so getAccessCredentialsQrCode returns an empty
        // string after a reset.
        setAccessCredentailsQrCode("");
    }

    public void resetWrongInput()
    {
        _wrongInputCount = 0;
    }
    public void iterateWrongInput()
    {
        _wrongInputCount++;
    }
    /**
     * True only once the counter exceeds three: after three iterateWrongInput calls it is still
     * false, and after the fourth it becomes true.
     */
    public boolean isWrongInput() { return _wrongInputCount > 3; }

    public TopologyAll getMeshTopologyBackup() {
        return mMeshTopologyBackup;
    }

    /**
     * Stores the reference as given; getMeshTopologyBackup returns it until it is replaced.
     */
    public void setMeshTopologyBackup(TopologyAll mMeshTopologyBackup) {
        this.mMeshTopologyBackup = mMeshTopologyBackup;
    }

    public String getmNewMeshDeviceId() {
        return mNewMeshDeviceId;
    }

    public void setmNewMeshDeviceId(String mNewMeshDeviceId) {
        this.mNewMeshDeviceId = mNewMeshDeviceId;
    }

    /**
     * Ignores its argument, so getContentUpdateURL keeps returning an empty string.
     */
    @Override
    public void setContentUpdateURL(String contentUpdateURL) {

    }

    @Override
    public void setFirmwareUpdateURL(String firmwareUpdateURL) {

    }

    @Override
    public void setManualsUpdateURL(String manualsUpdateURL) {

    }

    /**
     * Does nothing, because no URL is stored to reset; the same holds for the other two reset
     * methods.
     */
    @Override
    public void resetContentUpdateURL() {

    }

    @Override
    public void resetFirmwareUpdateURL() {

    }

    @Override
    public void resetManualsUpdateURL() {

    }

    /**
     * Returns an empty string no matter which setters were called, as do the firmware and manuals
     * getters.
     */
    @Override
    public String getContentUpdateURL() {
        return "";
    }

    @Override
    public String getFirmwareUpdateURL() {
        return "";
    }

    @Override
    public String getManualsUpdateURL() {
        return "";
    }

    /**
     * Reports false for every default check, even though no URL is ever stored.
     */
    @Override
    public boolean isContentUpdateURLDefault() {
        return false;
    }

    @Override
    public boolean isFirmwareUpdateURLDefault() {
        return false;
    }

    @Override
    public boolean isManualsUpdateURLDefault() {
        return false;
    }

    /**
     * The model starts at New; None, Existing and Exchange are reached only through
     * setRouterSetup.
     */
    public enum RouterSetup
    {
        None,
        New,
        Existing,
        Exchange
    }
}
