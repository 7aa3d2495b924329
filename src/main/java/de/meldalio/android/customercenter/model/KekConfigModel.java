/*
 * Builds a KekConfiguration by reading an HTML file from the app's internal files directory with
 * XmlReader and copying the text of named elements into its fields, plus the internal links found
 * in the main text.
 */
package de.meldalio.android.customercenter.model;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.application.KekConfiguration;
import de.meldalio.android.customercenter.util.XmlReader;

public class KekConfigModel {

    /**
     * Parses kek_text.html into the KEK configuration.
     */
    public static KekConfiguration getConfiguration() {
        XmlReader xmlReader = new XmlReader();
        // The file must be read before any getContent call, since every field is taken from this
        // reader.
        xmlReader.read(getConfigPath());
        KekConfiguration configuration = new KekConfiguration();

        configuration.pageTitle = xmlReader.getContent("kekSeitenTitel");
        configuration.headLine = xmlReader.getContent("kekTitel");
        // The index picks entries 0 to 3 of kekVorzuege, one per benefit field.
        configuration.benefit1 = xmlReader.getContent("kekVorzuege", 0);
        configuration.benefit2 = xmlReader.getContent("kekVorzuege", 1);
        configuration.benefit3 = xmlReader.getContent("kekVorzuege", 2);
        configuration.benefit4 = xmlReader.getContent("kekVorzuege", 3);
        configuration.copyText = xmlReader.getContent("kekText");
        configuration.buttonText = xmlReader.getContent("kekButtonText");
        configuration.kekVersion = xmlReader.getContent("kekVersion");
        configuration.popups = xmlReader.findInternalLinks("kekText");

        return configuration;
    }

    private static String getConfigPath() {
        // getFilesDir has no trailing slash, so the folder string starts with one. For a files dir
        // /data/x/files the result is /data/x/files/content/html/kek_text.html.
        String path = App.getInstance().getFilesDir().toString();
        String configFolder = "/content/html/";
        path += configFolder;
        String fileName = "kek_text.html";
        return path + fileName;
    }
}
