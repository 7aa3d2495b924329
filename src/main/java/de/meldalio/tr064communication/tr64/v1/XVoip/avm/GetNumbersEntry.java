package de.meldalio.tr064communication.tr64.v1.XVoip.avm;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One Item of the number list in X_AVM-DE_GetNumbers.
 */
@Root(name = "Item", strict = false)
public class GetNumbersEntry {

    @Element(name = "Number", required = false)
    protected String number;

    public String getNumber() {
        return number;
    }
}
