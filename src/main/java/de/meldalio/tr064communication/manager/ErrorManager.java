/*
 * Translates device error reports into SpeedportError values through three overloads of one
 * method: a fault whose detail carries a string code, a UPnP error carrying a string error code,
 * and a plain HTTP status number. Each overload is a switch on exact code matches. Codes not
 * listed fall back to GenericError for the two fault forms and to NetworkError for the HTTP form.
 */
package de.meldalio.tr064communication.manager;

import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.tr64.v1.Base.Fault;
import de.meldalio.tr064communication.tr64.v1.Base.UpnpFault;

/**
 * Error mapper to transform UpnP fault codes and plain http code to project specific error enums.
 *
 */
public enum ErrorManager {
    /**
     * The single enum constant gives callers one shared, stateless mapper through
     * ErrorManager.INSTANCE.
     */
    INSTANCE;

    public SpeedportError getErrorFromResponse(Fault fault) {

        // A switch on a String matches with equals, so a null faultCode throws
        // NullPointerException, and a code with extra whitespace such as "9038 " falls to
        // GenericError.
        String code = fault.detail.faultCode;
        switch(code) {
            case "9038":
            case "9040":
            case "9815":
                return SpeedportError.DevicePasswordInvalid;

            case "9002":
                return SpeedportError.InternalError;

            case "9003":
                return SpeedportError.InvalidArguments;

            case "9005":
                return SpeedportError.InvalidParameterName;

            case "9801":
                return SpeedportError.UISessionActive;

            case "9802":
                return SpeedportError.ConfigurationInProgress;

            default:
               return SpeedportError.GenericError;

        }
    }

    public SpeedportError getErrorFromResponse(UpnpFault.UpnpError fault) {

        // Codes are read per overload. For example, "504" here yields SSLError, while the int 504
        // in the HTTP overload yields Timeout.
        String code = fault.errorCode;
        switch(code) {
            case "503":
            case "606":
                return SpeedportError.DevicePasswordInvalid;

            case "1001":
            case "1004":
            case "504":
                return SpeedportError.SSLError;

            case "702":
                return SpeedportError.ValueSpecifiedIsInvalid;

            case "800":
                return SpeedportError.UISessionActive;

            case "804":
                return SpeedportError.ConfigurationInProgress;

            case "805":
                return SpeedportError.ConfigurationInProgress;

            case "866":
                return SpeedportError.SecondFactorRequired;

            case "867":
                return SpeedportError.SecondFactorBlocked;

            case "868":
                return SpeedportError.SecondFactorBusy;

            case "402":
                return SpeedportError.InvalidArguments;

            case "711":
                return SpeedportError.ConnectionAlreadyTerminated;

            case "707":
                return SpeedportError.DisconnectInProgress;

            case "713":
                return SpeedportError.SpecifiedArrayIndexInvalid;

            default:
                return SpeedportError.GenericError;

        }
    }

    /**
     * Maps HTTP status numbers: 401 gives DevicePasswordInvalid, 408 and 504 give Timeout, and
     * anything else, including 200, gives NetworkError.
     */
    public SpeedportError getErrorFromResponse(int code) {

        switch(code) {
            case 401:
                return SpeedportError.DevicePasswordInvalid;

            case 408:
            case 504:
                return SpeedportError.Timeout;

            default:
                return SpeedportError.NetworkError;

        }
    }


}
