package de.meldalio.android.magentaservice.model;

import android.net.Uri;

import de.meldalio.android.customercenter.application.DeepLinkV2;
import de.meldalio.android.customercenter.persistence.db.help.DeepLinkBase;

/**
 * Parses a deep link. Version 1: tsa://v1/&lt;action&gt;/&lt;key&gt;, looked up in the help database,
 * with the query parameters transactionId, firstName and lastName for video identification and
 * photo help. Version 2: tsa://v2/&lt;target&gt;?&lt;params&gt;, whose query parameters replace the
 * target's params; an unknown target gives DeepLinkV2.error.
 */
public class DeepLinkUriWrapper {

    private final Uri originalUri;
    private final int version;
    private DeepLinkBase.DeepLinkAction deepLinkAction;
    private String key;
    private DeepLinkV2 target;

    /** Throws for a host other than v1 or v2, or a v1 link without a known action and a key. */
    public DeepLinkUriWrapper(Uri uri) {
        originalUri = uri;
        version = Integer.parseInt(uri.getHost().substring(1));
        if (version == 2) {
            try {
                target = DeepLinkV2.valueOf(uri.getPathSegments().get(0));
                target.params.clear();
                for (String name : uri.getQueryParameterNames()) {
                    target.params.put(name, uri.getQueryParameter(name));
                }
            } catch (RuntimeException e) {
                target = DeepLinkV2.error;
            }
        } else if (version == 1) {
            deepLinkAction = DeepLinkBase.DeepLinkAction.valueOf(uri.getPathSegments().get(0));
            key = uri.getPathSegments().get(1);
        }
    }

    public int getVersion() {
        return version;
    }

    public DeepLinkV2 getTarget() {
        return target;
    }

    public DeepLinkBase.DeepLinkAction getDeepLinkAction() {
        return deepLinkAction;
    }

    public String getKey() {
        return key;
    }

    public Uri getOriginalUri() {
        return originalUri;
    }

    public String getTransactionId() {
        return originalUri.getQueryParameter("transactionId");
    }

    public String getFirstName() {
        return originalUri.getQueryParameter("firstName");
    }

    public String getLastName() {
        return originalUri.getQueryParameter("lastName");
    }

    @Override
    public String toString() {
        return originalUri.toString();
    }
}
