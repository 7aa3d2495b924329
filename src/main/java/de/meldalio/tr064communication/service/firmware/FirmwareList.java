package de.meldalio.tr064communication.service.firmware;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * This class is a wrapper class for a list of CPE objects.
 * It it necessary to tell the simpleframework how the xml tags
 * in a CPE list will received.
 * 1) one <CPE></CPE> tag was an entry of the CPE list
 * 2) every entry was defined as simple {@link CpeEntry}
 */
@Root(strict = false)
public class FirmwareList {
	
	/**
	 * inline = true: CPE elements sit directly under the root, with no wrapping list element.
	 */
	@ElementList(entry="CPE", inline=true)
	List<CpeEntry> _cpes;
	
	/**
	 * Created here so addCpeEntry works on an instance built by code rather than by the
	 * serializer.
	 */
	public FirmwareList() {
		_cpes = new ArrayList<>();
	}

	/**
	 * Returns the live list, so changes made by the caller affect this object.
	 */
	public List<CpeEntry> getEntries() {
		return _cpes;
	}
	
	public void addCpeEntry(CpeEntry entry) {
		_cpes.add(entry);
	}
}
