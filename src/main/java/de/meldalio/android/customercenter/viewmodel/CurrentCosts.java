/*
 * Plain data holder for one contract's current costs: mobile cost amounts and their total, paired
 * tariff option name and cost lists, and fixed-line identifiers with a flag. The constructor only
 * creates the two empty lists, and every other field keeps its Java default.
 */
package de.meldalio.android.customercenter.viewmodel;

import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;

import java.util.ArrayList;

public class CurrentCosts {

    //current costs for mobile
    public float basicChargeAmount;
    public float phoneAmount;
    public float smsAmount;
    public float mmsAmount;
    public float dataAmount;
    public float hotspotAmount;
    public float prepaidCharges;
    public float specialServices;
    /**
     * Matched to tariffOptionCosts by index, but nothing here keeps the two lists the same length.
     */
    public ArrayList<String> tariffOptionNames;
    public ArrayList<Float> tariffOptionCosts;
    public float otherCosts;
    public float totalAmount;
    public ContractType contract;
    public String tariffName;

    //costs for Festnetz
    public String customerNumber;
    public String contractPhoneNumber;
    public String currentMonth;
    public boolean isFixedLine;

    public CurrentCosts() {
        tariffOptionNames = new ArrayList<>();
        tariffOptionCosts = new ArrayList<>();
    }
}
