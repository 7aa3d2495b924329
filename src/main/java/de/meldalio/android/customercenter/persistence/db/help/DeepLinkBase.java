package de.meldalio.android.customercenter.persistence.db.help;

import de.meldalio.android.magentaservice.model.util.ObjectType;

public abstract class DeepLinkBase extends HelpContent {

    /**
     * Action of a version 1 deep link (tsa://v1/&lt;action&gt;/&lt;key&gt;); the names are the
     * ACTION values of the deeplink table.
     */
    public enum DeepLinkAction {
        topic, contact, dashboard, app, videoident, fotoshare, config, intercept
    }

    public abstract String getAction();

    public DeepLinkAction getDeepLinkAction() {
        return DeepLinkAction.valueOf(getAction());
    }

    @Override
    public ObjectType getObjectType() {
        return objectType == null ? ObjectType.deeplink : objectType;
    }
}
