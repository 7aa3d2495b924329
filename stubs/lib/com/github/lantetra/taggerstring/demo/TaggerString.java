// Stand-in for the TaggerString library (no registry serves it): fills {tag} placeholders of a template.
package com.github.lantetra.taggerstring.demo;

import java.util.LinkedHashMap;
import java.util.Map;

public class TaggerString {
    private final String template;
    private final Map<String, String> values = new LinkedHashMap<>();

    private TaggerString(String template) {
        this.template = template;
    }

    public static TaggerString from(String template) {
        return new TaggerString(template);
    }

    public TaggerString with(String tag, String value) {
        values.put(tag, value);
        return this;
    }

    public String format() {
        String result = template;
        for (Map.Entry<String, String> entry : values.entrySet()) {
            result = result.replace("{" + entry.getKey() + "}", String.valueOf(entry.getValue()));
        }
        return result;
    }
}
