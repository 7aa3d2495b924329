/*
 * Holds the four WEP keys, the pre-shared key and the key passphrase of a wireless network as
 * strings, each read and written on its own.
 */
package de.meldalio.tr064communication.model;

import java.io.Serializable;

public final class SecurityKeys implements Cloneable, Serializable {

    /**
     * Every key starts as an empty string, so a new instance returns non-null values until a
     * setter stores null.
     */
    private String NewWEPKey0 = "";
    private String NewWEPKey1 = "";
    private String NewWEPKey2 = "";
    private String NewWEPKey3 = "";
    private String NewPreSharedKey = "";
    private String NewKeyPassphrase = "";

    public SecurityKeys(){}
    /**
     * Copies all six references from keys, which must not be null; because strings are immutable,
     * later setter calls on either instance leave the other unchanged.
     */
    public SecurityKeys(SecurityKeys keys) {
        NewWEPKey0 = keys.NewWEPKey0;
        NewWEPKey1 = keys.NewWEPKey1;
        NewWEPKey2 = keys.NewWEPKey2;
        NewWEPKey3 = keys.NewWEPKey3;
        NewPreSharedKey = keys.NewPreSharedKey;
        NewKeyPassphrase = keys.NewKeyPassphrase;
    }

    public String getNewWEPKey0() {
        return NewWEPKey0;
    }

    public void setNewWEPKey0(String newWEPKey0) {
        NewWEPKey0 = newWEPKey0;
    }

    public String getNewWEPKey1() {
        return NewWEPKey1;
    }

    public void setNewWEPKey1(String newWEPKey1) {
        NewWEPKey1 = newWEPKey1;
    }

    public String getNewWEPKey2() {
        return NewWEPKey2;
    }

    public void setNewWEPKey2(String newWEPKey2) {
        NewWEPKey2 = newWEPKey2;
    }

    public String getNewWEPKey3() {
        return NewWEPKey3;
    }

    public void setNewWEPKey3(String newWEPKey3) {
        NewWEPKey3 = newWEPKey3;
    }

    public String getNewPreSharedKey() {
        return NewPreSharedKey;
    }

    public void setNewPreSharedKey(String newPreSharedKey) {
        NewPreSharedKey = newPreSharedKey;
    }

    public String getNewKeyPassphrase() {
        return NewKeyPassphrase;
    }

    public void setNewKeyPassphrase(String newKeyPassphrase) {
        NewKeyPassphrase = newKeyPassphrase;
    }
}
