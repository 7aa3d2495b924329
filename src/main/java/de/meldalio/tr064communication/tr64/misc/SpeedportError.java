/*
 * Lists the error kinds that the TR-064 code can report, and gives some of them a short text code
 * through code().
 */
package de.meldalio.tr064communication.tr64.misc;

import java.io.Serializable;

public enum SpeedportError implements Serializable{
None,
GenericError , 
FetchFirmwareError, 
CouldNotGetSecurityPort, 
DevicePasswordInvalid, 
ConfigurationInProgress, 
CredentialsError, 
Timeout, 
SSLError, 
NoUsableOutboundsFound,
CancelledByUser,
CancelledBySystem,
UISessionActive,
NetworkError,
NoDevicePassword,
NoDeviceUsername, 
UnknownAction,
SpecifiedArrayIndexInvalid,
ValueSpecifiedIsInvalid,
InvalidArguments,
InvalidParameterName, 
InternalError, 
DisconnectInProgress, 
ConnectionAlreadyTerminated, 
LowLevelCommunicationError,
IgnoreAll,
SecondFactorRequired,
SecondFactorBlocked,
SecondFactorBusy;

/**
 * Eleven constants have their own code, and UISessionActive's code is simply its name. Every other
 * constant, None included, falls to the default and returns "???", so different errors share that
 * code and it cannot be mapped back to one constant.
 */
public String code() {
    switch(this) {
        case GenericError: return "GE";
        case Timeout: return "T" ;
        case ConfigurationInProgress : return  "CIP" ;
        case CouldNotGetSecurityPort : return "CNGSP" ;
        case DevicePasswordInvalid : return "DPI" ;
        case CredentialsError : return "CE" ;
        case SSLError : return "SSL" ;
        case NoUsableOutboundsFound : return "NUOF" ;
        case CancelledByUser : return "CANCEL";
        case CancelledBySystem : return "CANCELSYS";
        case UISessionActive : return "UISessionActive";
        default:return "???";
        }
    }
}
