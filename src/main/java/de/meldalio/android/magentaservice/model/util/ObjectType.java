package de.meldalio.android.magentaservice.model.util;

/**
 * Kind of a help item. The names are the child types stored in the help database and the content
 * files, so renaming one breaks the lookup of that type.
 */
public enum ObjectType {
    pdf, video, html, url, app, list, deeplink, dashboard, licenses,
    actionprivacy, actionfeedback, actionrecommend, actionrating, actionalerts, actionvideoident, developer,
    listdividerapp, listdividerlink, listdividervideo, listdividerdoc, listdividercustomerservice;

    public boolean isListDividerType() {
        return name().startsWith("listdivider");
    }
}
