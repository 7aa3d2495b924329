/*
 * Maps an XML document rooted at List, turning each Item child into an X_AVM_DE_HostListFileEntry
 * held in hostList.
 */
package de.meldalio.tr064communication.tr64.v1.Hosts;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "List")
@Order(elements = "Item")
public class X_AVM_DE_HostListFile_Response {

    /**
     * Inline means the Item elements sit directly under List, with no wrapping list element.
     */
    @ElementList(inline = true, entry = "Item")
    protected List<X_AVM_DE_HostListFileEntry> hostList;

    public List<X_AVM_DE_HostListFileEntry> getHostList() {
        return hostList;
    }

    public void setHostList(List<X_AVM_DE_HostListFileEntry> hostList) {
        this.hostList = hostList;
    }
}
