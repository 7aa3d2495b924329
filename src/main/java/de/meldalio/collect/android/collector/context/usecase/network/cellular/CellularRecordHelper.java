/*
 * Reads the cells the phone is registered on and turns each into a CellularRecord.
 * observeRegisteredCell gates on SIM presence and coarse location permission and yields the
 * registered CellInfo entries. getCellularRecord maps each entry to a record with SIM, operator
 * and roaming data plus at most one technology-specific sub-record built by the set...Record
 * methods. A GSM or WCDMA cell with a negative CID aborts the mapping with NegativeCidException,
 * which is retried after a delay a limited number of times. Every other failure ends the stream
 * with no record and no error.
 */
package de.meldalio.collect.android.collector.context.usecase.network.cellular;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import de.meldalio.collect.android.collector.common.core.CoreMapperUtil;
import de.meldalio.collect.models.location.Location;
import de.meldalio.collect.models.records.cellular.CdmaRecord;
import de.meldalio.collect.models.records.cellular.CellularRecord;
import de.meldalio.collect.models.records.cellular.GsmRecord;
import de.meldalio.collect.models.records.cellular.LteRecord;
import de.meldalio.collect.models.records.cellular.SimIdentifierRecord;
import de.meldalio.collect.models.records.cellular.WcdmaRecord;

import io.reactivex.Observable;

import java.util.AbstractMap;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class CellularRecordHelper {

    /**
     * Seconds the retry handler waits before resubscribing after a negative CID.
     */
    private final static int DELAY_BETWEEN_RETRIES_IN_SECONDS = 2;

    /**
     * Highest retry count; the failure that reaches this count ends the stream instead of waiting
     * again. With 3, the mapping runs at most three times, at roughly 0, 2 and 4 seconds after
     * subscription.
     */
    private final static int CID_RETRY_COUNTER = 3;

    private final TelephonyManager mTelephonyManager;
    private final Context mContext;

    public CellularRecordHelper(Context context, TelephonyManager telephonyManager) {
        this.mContext = context;
        this.mTelephonyManager = telephonyManager;
    }

    /**
     * The lint suppression relies on the permission check inside this method running before
     * getAllCellInfo is called. The method emits nothing when the SIM is absent, coarse location
     * is not granted or the cell list is null. Otherwise it emits only entries flagged as
     * registered, and each one becomes its own record downstream.
     */
    @SuppressLint("MissingPermission")
    private Observable<CellInfo> observeRegisteredCell() {
        if (isSimCardAbsent()
                || !isLocationPermissionGranted()
                || mTelephonyManager == null
                || mTelephonyManager.getAllCellInfo() == null) {
            return Observable.empty();
        }

        return Observable.fromIterable(mTelephonyManager.getAllCellInfo())
                .filter(CellInfo::isRegistered);
    }

    /**
     * Builds one record per registered cell. Common fields are filled before the CID check, so on
     * a negative CID that builder is discarded and no record for the cell is emitted on that
     * attempt.
     */
    public Observable<CellularRecord> getCellularRecord() {
        return observeRegisteredCell()
                .map(cellInfo -> {
                    CellularRecord.Builder recordBuilder = new CellularRecord.Builder();
                    setSimIdentifier(recordBuilder);
                    // The radio technology is derived from the telephony manager's network type
                    // rather than from the CellInfo subtype handled below.
                    recordBuilder.setRadioTechnology(CoreMapperUtil.mapNetworkTypeToRadioTechnologies(mTelephonyManager.getNetworkType()));
                    recordBuilder.setNetworkOperator(mTelephonyManager.getNetworkOperatorName());
                    recordBuilder.setSimOperatorName(mTelephonyManager.getSimOperatorName());
                    recordBuilder.setRoaming(mTelephonyManager.isNetworkRoaming());

                    // Checked before setCellRecords, so no sub-record is built for a bad cell; the
                    // thrown exception travels to retryWhen below.
                    if (isCidNegative(cellInfo)) {
                        throw new NegativeCidException();
                    }

                    setCellRecords(cellInfo, recordBuilder);

                    return recordBuilder.build();
                })
                .retryWhen(observable -> observable.zipWith(Observable.range(1, CID_RETRY_COUNTER), AbstractMap.SimpleEntry::new)
                        .flatMap(throwable -> {
                            Throwable error = throwable.getKey();
                            Integer retryCount = throwable.getValue();

                            if (error instanceof NegativeCidException) {
                                Timber.d("Negative CID, retry count = %d", retryCount);
                                // On the third negative CID the handler emits nothing. The range
                                // is now used up, so the zip and the handler complete, and the
                                // stream completes without a record instead of retrying.
                                if (retryCount == CID_RETRY_COUNTER) {
                                    return Observable.empty();
                                }
                                // The item from this timer triggers the resubscription after the
                                // delay.
                                return Observable.timer(DELAY_BETWEEN_RETRIES_IN_SECONDS, TimeUnit.SECONDS);
                            } else {
                                // Errors other than a negative CID are logged and never retried.
                                Timber.e(error);
                                return Observable.error(error);
                            }
                        })
                )
                // That error then ends the stream without a record, like the empty cases of
                // observeRegisteredCell, so the caller gets no error.
                .onErrorResumeNext(Observable.empty());
    }

    /**
     * Only GSM and WCDMA identities are checked; LTE, CDMA and any other type always count as
     * non-negative here.
     */
    private boolean isCidNegative(CellInfo cellInfo) {
        boolean isNegativeCid = false;
        if (cellInfo instanceof CellInfoGsm) {
            isNegativeCid = ((CellInfoGsm) cellInfo).getCellIdentity().getCid() < 0;
        } else if (cellInfo instanceof CellInfoWcdma) {
            isNegativeCid = ((CellInfoWcdma) cellInfo).getCellIdentity().getCid() < 0;
        }
        return isNegativeCid;
    }

    /**
     * Adds a SIM identifier only when the SIM is ready and reports a non-empty operator code;
     * otherwise the record has no SIM identifier.
     */
    @SuppressLint("MissingPermission")
    private void setSimIdentifier(CellularRecord.Builder recordBuilder) {
        if (isSimCardReady()) {
            String networkOperator = mTelephonyManager.getSimOperator();
            SimIdentifierRecord.Builder simIdentifierRecordBuilder = new SimIdentifierRecord.Builder();
            if (!TextUtils.isEmpty(networkOperator)) {
                // The code is split into the first three digits as MCC and the rest as MNC:
                // "12345" gives 123 and 45, and "123045" also gives 123 and 45 because parseInt
                // drops the leading zero. A non-numeric code makes parseInt throw, which is not a
                // NegativeCidException, so the whole stream ends with no record.
                simIdentifierRecordBuilder.setMcc(Integer.parseInt(networkOperator.substring(0, 3)));
                simIdentifierRecordBuilder.setMnc(Integer.parseInt(networkOperator.substring(3)));
                recordBuilder.setSimIdentifierRecord(simIdentifierRecordBuilder.build());
            }
        }
    }

    /**
     * Dispatches on the concrete CellInfo subtype. Each of the four known types sets exactly one
     * sub-record, and any other subtype leaves the record with only the common fields.
     */
    private void setCellRecords(CellInfo cellInfo, CellularRecord.Builder recordBuilder) {
        if (cellInfo instanceof CellInfoGsm) {
            CellInfoGsm info = (CellInfoGsm) cellInfo;
            setGsmRecord(info, recordBuilder);

        } else if (cellInfo instanceof CellInfoCdma) {
            CellInfoCdma info = (CellInfoCdma) cellInfo;
            setCdmaRecord(info, recordBuilder);

        } else if (cellInfo instanceof CellInfoWcdma) {
            CellInfoWcdma info = (CellInfoWcdma) cellInfo;
            setWcdmaRecord(info, recordBuilder);

        } else if (cellInfo instanceof CellInfoLte) {
            CellInfoLte info = (CellInfoLte) cellInfo;
            setLteRecord(info, recordBuilder);

        }
    }

    /**
     * Fills the LTE identity and signal values, reading each one only from the API level where its
     * getter exists; fields skipped on older levels are never set in the builders.
     */
    private void setLteRecord(CellInfoLte info, CellularRecord.Builder recordBuilder) {
        CellIdentityLte cellIdentityLte = info.getCellIdentity();
        CellSignalStrengthLte cellSignalStrengthLte = info.getCellSignalStrength();

        LteRecord.Builder lteRecordBuilder = new LteRecord.Builder();
        LteRecord.LteIdRecord.Builder lteIdRecordBuilder = new LteRecord.LteIdRecord.Builder();
        LteRecord.LteSignalRecord.Builder lteSignalRecordBuilder = new LteRecord.LteSignalRecord.Builder();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            lteIdRecordBuilder.setEarfcn(cellIdentityLte.getEarfcn());
        }

        // From API 28, MCC and MNC come from the string getters through getIntegerFromString, so a
        // null string becomes a null field. Older levels use the int getters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lteIdRecordBuilder.setMcc(getIntegerFromString(cellIdentityLte.getMccString()));
            lteIdRecordBuilder.setMnc(getIntegerFromString(cellIdentityLte.getMncString()));
        } else {
            lteIdRecordBuilder.setMcc(cellIdentityLte.getMcc());
            lteIdRecordBuilder.setMnc(cellIdentityLte.getMnc());
        }

        lteIdRecordBuilder.setCi(cellIdentityLte.getCi());
        lteIdRecordBuilder.setTac(cellIdentityLte.getTac());
        lteIdRecordBuilder.setPci(cellIdentityLte.getPci());

        lteRecordBuilder.setIdRecord(lteIdRecordBuilder.build());

        // The RSRP, RSRQ, RSSNR and CQI getters exist only from API 26, so on older devices these
        // signal fields are never set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            lteSignalRecordBuilder.setRsrp(cellSignalStrengthLte.getRsrp());
            lteSignalRecordBuilder.setRsrq(cellSignalStrengthLte.getRsrq());
            lteSignalRecordBuilder.setRssnr(cellSignalStrengthLte.getRssnr());
            lteSignalRecordBuilder.setCqi(cellSignalStrengthLte.getCqi());
        }

        lteSignalRecordBuilder.setTimingAdvance(cellSignalStrengthLte.getTimingAdvance());
        lteSignalRecordBuilder.setAsuLevel(cellSignalStrengthLte.getAsuLevel());
        lteSignalRecordBuilder.setSignalLevel(cellSignalStrengthLte.getLevel());
        lteSignalRecordBuilder.setDbm(cellSignalStrengthLte.getDbm());

        lteRecordBuilder.setSignalRecord(lteSignalRecordBuilder.build());

        recordBuilder.setLteRecord(lteRecordBuilder.build());
    }

    /**
     * Follows the LTE pattern: MCC and MNC are chosen by API level and UARFCN is read from API 24.
     * PSC, CID, LAC and the signal values are not gated.
     */
    private void setWcdmaRecord(CellInfoWcdma info, CellularRecord.Builder recordBuilder) {
        CellIdentityWcdma cellIdentityWcdma = info.getCellIdentity();
        CellSignalStrengthWcdma cellSignalStrengthWcdma = info.getCellSignalStrength();

        WcdmaRecord.Builder wcdmaRecordBuilder = new WcdmaRecord.Builder();
        WcdmaRecord.WcdmaIdRecord.Builder wcdmaIdRecordBuilder = new WcdmaRecord.WcdmaIdRecord.Builder();
        WcdmaRecord.WcdmaSignalRecord.Builder wcdmaSignalRecordBuilder = new WcdmaRecord.WcdmaSignalRecord.Builder();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            wcdmaIdRecordBuilder.setMcc(getIntegerFromString(cellIdentityWcdma.getMccString()));
            wcdmaIdRecordBuilder.setMnc(getIntegerFromString(cellIdentityWcdma.getMncString()));
        } else {
            wcdmaIdRecordBuilder.setMcc(cellIdentityWcdma.getMcc());
            wcdmaIdRecordBuilder.setMnc(cellIdentityWcdma.getMnc());
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            wcdmaIdRecordBuilder.setUarfcn(cellIdentityWcdma.getUarfcn());
        }

        wcdmaIdRecordBuilder.setPsc(cellIdentityWcdma.getPsc());
        wcdmaIdRecordBuilder.setCid(cellIdentityWcdma.getCid());
        wcdmaIdRecordBuilder.setLac(cellIdentityWcdma.getLac());

        wcdmaRecordBuilder.setIdRecord(wcdmaIdRecordBuilder.build());

        wcdmaSignalRecordBuilder.setAsuLevel(cellSignalStrengthWcdma.getAsuLevel());
        wcdmaSignalRecordBuilder.setDbm(cellSignalStrengthWcdma.getDbm());
        wcdmaSignalRecordBuilder.setLevel(cellSignalStrengthWcdma.getLevel());

        wcdmaRecordBuilder.setSignalRecord(wcdmaSignalRecordBuilder.build());

        recordBuilder.setWcdmaRecord(wcdmaRecordBuilder.build());
    }

    /**
     * CDMA values are copied without version checks. The base station latitude and longitude are
     * passed unchanged into a Location, which CoreMapperUtil then converts to the core model.
     */
    private void setCdmaRecord(CellInfoCdma info, CellularRecord.Builder recordBuilder) {
        CellIdentityCdma cellIdentityCdma = info.getCellIdentity();
        CellSignalStrengthCdma cellSignalStrengthCdma = info.getCellSignalStrength();

        CdmaRecord.Builder cdmaRecordBuilder = new CdmaRecord.Builder();
        CdmaRecord.CdmaIdRecord.Builder cdmaIdRecordBuilder = new CdmaRecord.CdmaIdRecord.Builder();
        CdmaRecord.CdmaSignalRecord.Builder cdmaSignalRecordBuilder = new CdmaRecord.CdmaSignalRecord.Builder();

        cdmaIdRecordBuilder.setBaseStationId(cellIdentityCdma.getBasestationId());
        cdmaIdRecordBuilder.setNetworkId(cellIdentityCdma.getNetworkId());
        cdmaIdRecordBuilder.setSystemId(cellIdentityCdma.getSystemId());

        Location location = new Location(cellIdentityCdma.getLatitude(), cellIdentityCdma.getLongitude());
        cdmaIdRecordBuilder.setLocation(CoreMapperUtil.toCoreLocation(location));

        cdmaRecordBuilder.setIdRecord(cdmaIdRecordBuilder.build());

        cdmaSignalRecordBuilder.setAsuLevel(cellSignalStrengthCdma.getAsuLevel());
        cdmaSignalRecordBuilder.setCdmaDbm(cellSignalStrengthCdma.getCdmaDbm());
        cdmaSignalRecordBuilder.setCdmaEcio(cellSignalStrengthCdma.getCdmaEcio());
        cdmaSignalRecordBuilder.setCdmaLevel(cellSignalStrengthCdma.getCdmaLevel());
        cdmaSignalRecordBuilder.setDbm(cellSignalStrengthCdma.getDbm());
        cdmaSignalRecordBuilder.setEvdoDbm(cellSignalStrengthCdma.getEvdoDbm());
        cdmaSignalRecordBuilder.setEvdoLevel(cellSignalStrengthCdma.getEvdoLevel());
        cdmaSignalRecordBuilder.setEvdoSnr(cellSignalStrengthCdma.getEvdoSnr());
        cdmaSignalRecordBuilder.setLevel(cellSignalStrengthCdma.getLevel());
        cdmaSignalRecordBuilder.setEvdoEcio(cellSignalStrengthCdma.getEvdoEcio());

        cdmaRecordBuilder.setSignalRecord(cdmaSignalRecordBuilder.build());

        recordBuilder.setCdmaRecord(cdmaRecordBuilder.build());
    }

    /**
     * Reads MCC and MNC by API level, ARFCN and BSIC from API 24, bit error rate from API 29 and
     * timing advance from API 26; LAC, CID, ASU, level and dBm are always set.
     */
    private void setGsmRecord(CellInfoGsm info, CellularRecord.Builder recordBuilder) {
        CellIdentityGsm cellIdentityGsm = info.getCellIdentity();
        CellSignalStrengthGsm cellSignalStrengthGsm = info.getCellSignalStrength();

        GsmRecord.Builder gsmRecordBuilder = new GsmRecord.Builder();
        GsmRecord.GsmIdRecord.Builder gsmIdRecordBuilder = new GsmRecord.GsmIdRecord.Builder();
        GsmRecord.GsmSignalRecord.Builder gsmSignalRecordBuilder = new GsmRecord.GsmSignalRecord.Builder();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            gsmIdRecordBuilder.setMcc(getIntegerFromString(cellIdentityGsm.getMccString()));
            gsmIdRecordBuilder.setMnc(getIntegerFromString(cellIdentityGsm.getMncString()));
        } else {
            gsmIdRecordBuilder.setMcc(cellIdentityGsm.getMcc());
            gsmIdRecordBuilder.setMnc(cellIdentityGsm.getMnc());
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            gsmIdRecordBuilder.setArfcn(cellIdentityGsm.getArfcn());
            gsmIdRecordBuilder.setBsic(cellIdentityGsm.getBsic());
        }

        gsmIdRecordBuilder.setLac(cellIdentityGsm.getLac());
        gsmIdRecordBuilder.setCid(cellIdentityGsm.getCid());

        gsmRecordBuilder.setIdRecord(gsmIdRecordBuilder.build());

        gsmSignalRecordBuilder.setAsuLevel(cellSignalStrengthGsm.getAsuLevel());
        gsmSignalRecordBuilder.setLevel(cellSignalStrengthGsm.getLevel());
        gsmSignalRecordBuilder.setDbm(cellSignalStrengthGsm.getDbm());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            gsmSignalRecordBuilder.setBitErrorRate(cellSignalStrengthGsm.getBitErrorRate());
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            gsmSignalRecordBuilder.setTimingAdvance(cellSignalStrengthGsm.getTimingAdvance());
        }

        gsmRecordBuilder.setSignalRecord(gsmSignalRecordBuilder.build());

        recordBuilder.setGsmRecord(gsmRecordBuilder.build());
    }

    /**
     * Parses the API 28 string getters: null stays null, "01" becomes 1, and a non-numeric string
     * throws NumberFormatException.
     */
    private static Integer getIntegerFromString(String integer) {
        return integer == null ? null : Integer.valueOf(integer);
    }

    /**
     * ACCESS_COARSE_LOCATION is the only permission checked before cell info is read.
     */
    private boolean isLocationPermissionGranted() {
        return ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Absent and ready are distinct SIM states. A SIM in any other state passes the absence gate
     * in observeRegisteredCell but gets no SIM identifier from setSimIdentifier.
     */
    private boolean isSimCardAbsent() {
        return mTelephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT;
    }

    private boolean isSimCardReady() {
        return mTelephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
