package de.meldalio.tr064communication.misc;

/**
 * Contract of the customer's access; ZUHAUSE_START logs in with the account e-mail.
 */
public enum ContractType {
    None,
    ZUHAUSE_START
}
