package com.zenleren.integration.infoflash.wrapper.service.categories;

import com.zenleren.integration.infoflash.D360OptInOptOutCategory;
import com.zenleren.integration.infoflash.D360OptInOptOutSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The categories as the categories service lists them: a JSON array of objects with the keys of
 * D360OptInOptOutCategory.toJson() (name, id, optIn, alwaysOptIn).
 */
public class CategoriesOptInOptOutSettings extends D360OptInOptOutSettings {

    public CategoriesOptInOptOutSettings(JSONArray categories) throws JSONException {
        super();
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            getCategories().add(new D360OptInOptOutCategory(
                    category.optString("name"),
                    category.getString("id"),
                    category.optBoolean("optIn"),
                    category.optBoolean("alwaysOptIn")));
        }
    }
}
