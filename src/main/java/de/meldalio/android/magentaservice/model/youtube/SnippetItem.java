/*
 * Gson target for one item of a video-snippet answer: the item holds a snippet, the snippet holds
 * thumbnails, and the default thumbnail holds the image URL. A key missing from the JSON leaves
 * its field null, so callers must check each step of that chain.
 */
package de.meldalio.android.magentaservice.model.youtube;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "items" array of a video-snippet answer.
 */
public class SnippetItem {

    private Snippet snippet;

    public Snippet getSnippet() {
        return snippet;
    }

    public static class Snippet {
        private String title;
        private String description;
        private Thumbnails thumbnails;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public Thumbnails getThumbnails() {
            return thumbnails;
        }
    }

    public static class Thumbnails {
        /**
         * Mapped by annotation because "default" is a Java keyword and can't name a field.
         */
        @SerializedName("default")
        private Thumbnail defaultThumbnail;

        public Thumbnail getDefaultThumbnail() {
            return defaultThumbnail;
        }
    }

    public static class Thumbnail {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
