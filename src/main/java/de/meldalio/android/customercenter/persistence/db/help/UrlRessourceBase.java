package de.meldalio.android.customercenter.persistence.db.help;

import de.meldalio.android.magentaservice.model.util.ObjectType;

public abstract class UrlRessourceBase extends HelpContent {

    /** How a web page is shown: in the system browser, full screen in the app, or wrapped. */
    public enum UrlPresentationType {
        system, maximized, wrapped, unknown
    }

    public abstract String getPresentationType();

    /** A missing or unknown presentation type gives unknown. */
    public UrlPresentationType getUrlPresentationType() {
        try {
            return UrlPresentationType.valueOf(getPresentationType());
        } catch (RuntimeException e) {
            return UrlPresentationType.unknown;
        }
    }

    @Override
    public ObjectType getObjectType() {
        return objectType == null ? ObjectType.url : objectType;
    }
}
