/*
 * Holds named configuration values, each with a built-in default that a received value overrides
 * when present. Boolean defaults are stored as the strings true and false, so callers read every
 * value as a String. Because the values live in enum constants, they are state shared by the whole
 * process.
 */
package de.meldalio.android.customercenter.view.errorhandling;

import android.util.Log;

public enum DiscoveryProperty
{
    USABILLA_OFF(false),
    FOTO_HILFE_OFF(false),
    FOTO_HILFE_VISIBLE_ON(false),
    INFOFLASH_OFF(true),
    VOUCHER_ALPHACOMM_ON(false),
    RATENPLAN_ON( false ),
    CUSTOMERACCOUNTINFO_ON(false),
    MIYUKI_CONTENT_URL( "https://content.example/msa/miyuki" ),
    MARKETINGCARD_TEASERLIST_URL_V2("https://banner.example/tech/phoenix-headless/mma.banner.v2.teaserlist?cnsmr=mma"),
    MARKETINGCARD_CAMPAIGNS_URL(""),
    DIAS_CONFIG_URL_V1("https://config.example/va/app/config-app-crowdtest-prod-pk.json"),
    DIAS_INIT_USERNAME("YOUR_DIAS_USERNAME"),
    DIAS_INIT_PASSWORD("YOUR_DIAS_PASSWORD"),
    DIAS_V1_ENABLED(true),

    ;

    private static final String TAG = DiscoveryProperty.class.getSimpleName();

    /**
     * Null until a value is received; setting null again brings back the default.
     */
    private String receivedValue;
    private String defaultValue;

    DiscoveryProperty(String defaultValue)
    {
        this.defaultValue = defaultValue;
    }

    DiscoveryProperty(boolean defaultValue)
    {
        // Stores the flag as text so getCurrentValue returns one type for all constants;
        // INFOFLASH_OFF(true) reads as true.
        this.defaultValue = defaultValue ? "true" : "false";
    }

    /**
     * Constants are singletons, so a changed default affects every later read.
     */
    public void setDefaultValue(String defaultValue)
    {
        this.defaultValue = defaultValue;
    }

    /**
     * Only non-null values are logged; passing null clears the received value.
     */
    public void setReceivedValue(String receivedValue)
    {
        if ( receivedValue != null )
        {
            Log.i(TAG, name() + " received: " + loggableValue(receivedValue));
        }

        this.receivedValue = receivedValue;
    }

    /**
     * Returns the received value if any, else the default, and logs each read with the password
     * masked.
     */
    public String getCurrentValue()
    {
        String currentValue;
        if (receivedValue==null)
        {
            currentValue = defaultValue;
        }
        else
        {
            currentValue = receivedValue;
        }

        Log.i(TAG, name() + " current: " + loggableValue(currentValue));

        return currentValue;
    }

    /**
     * Ignores the default and returns null when nothing was received, so callers can tell whether
     * a value arrived.
     */
    public String getCurrentValueInklusivNull()
    {
        return receivedValue;
    }

    // keeps the password out of the log
    private String loggableValue(String value)
    {
        return this == DIAS_INIT_PASSWORD ? "***" : value;
    }
}
