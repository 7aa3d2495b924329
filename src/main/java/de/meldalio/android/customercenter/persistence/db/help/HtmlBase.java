/*
 * Base for HTML help items: reports html as the object type unless another type has been set, and
 * answers the copy-to-clipboard question from the stored flag.
 */
package de.meldalio.android.customercenter.persistence.db.help;

import de.meldalio.android.magentaservice.model.CopyEnabled;
import de.meldalio.android.magentaservice.model.util.ObjectType;

public abstract class HtmlBase extends HelpContent implements CopyEnabled {
	@Override
	public ObjectType getObjectType() {
		// getObjectByListElement sets actionprivacy on some Html items; otherwise the type stays
		// null and html is reported.
		if (objectType == null) {
			return ObjectType.html;
		}
		return objectType;
	}

	@Override
	public boolean isEnableCopyToClipboard() {
		return getEnableCopyToClipboard();
	}

	public abstract boolean getEnableCopyToClipboard();
}
