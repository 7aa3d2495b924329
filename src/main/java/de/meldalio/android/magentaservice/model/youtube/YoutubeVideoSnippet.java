/*
 * Gson model of the videos response fetched through YoutubeService. The JSON items array lands in
 * snippetItem, and the getters read the title, description and default thumbnail URL from its
 * first entry.
 */
package de.meldalio.android.magentaservice.model.youtube;

import com.google.gson.annotations.SerializedName;

public class YoutubeVideoSnippet {

    private String kind;

    @SerializedName("items")
    private SnippetItem[] snippetItem;

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getTitle() {

        // Later items are ignored, and an empty items array makes each getter return null.
        if (snippetItem.length > 0) {
            return snippetItem[0].getSnippet().getTitle();
        }

        return null;
    }

    public String getDescription() {

        if (snippetItem.length > 0) {
            return snippetItem[0].getSnippet().getDescription();
        }

        return null;
    }

    public String getDefaultThumbnailUrl() {

        if (snippetItem.length > 0) {
            return snippetItem[0].getSnippet().getThumbnails().getDefaultThumbnail().getUrl();
        }

        return null;
    }
}
