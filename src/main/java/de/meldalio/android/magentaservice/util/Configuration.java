/*
 * Reads build settings from two asset property files into one Properties table and makes it
 * available through a single static instance. applyAssetManager must run before instance(), which
 * otherwise throws IllegalStateException; each call to applyAssetManager builds a new instance and
 * rereads both files. The user file is loaded second, so its values override any keys it shares
 * with the base file.
 */
package de.meldalio.android.magentaservice.util;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

public class Configuration {


    private static Configuration instance;

    private Properties properties;

    private Configuration(AssetManager assetManager) {
        try {
            InputStream rawResource = assetManager.open("config/build.properties");
            Reader reader = new InputStreamReader(rawResource, "UTF-8");
            this.properties = new Properties();
            this.properties.load(reader);
            reader.close();
            // Loaded into the same table after the base file, so any key repeated here replaces
            // the base value.
            InputStream rawFlavorSpecificResource = assetManager.open("config/build.user.properties");
            Reader flavoredReader = new InputStreamReader(rawFlavorSpecificResource, "UTF-8");
            this.properties.load(flavoredReader);
            flavoredReader.close();


        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Configuration instance(){
        if(instance == null){
            throw new IllegalStateException("Configuration not initilized. Please configure AssetManager!");
        }

        return instance;
    }

    public static void applyAssetManager(AssetManager assetManager) {
        instance = new Configuration(assetManager);
    }

    public boolean is(String key){
        // The key must be present, because get returns null for a missing key; use isDefault for
        // optional keys.
        return this.properties.get(key).equals("true");
    }

    public boolean isDefault(String key){
        return isDefault(key, false);
    }

    public boolean isDefault(String key, boolean defaultValue){
        Object property = this.properties.get(key);
        // A missing key gives defaultValue. A present value counts as true only if it is exactly
        // the string "true", so "TRUE" or "yes" give false.
        return property != null ? property.equals("true") : defaultValue;
    }

    public String get(String key){
        return (String) this.properties.get(key);
    }
}
