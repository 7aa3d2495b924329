package de.meldalio.tr064communication.domain;

import java.io.Serializable;
import java.util.EnumSet;

/**
 * Represents an exemplar of a T-Online router that is configurable via mobile app.
 */
public class Router implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized routers readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = -7146298894569590247L;

    private String name;
    private String shortid;

    private String modelname;
    private String classname;
    private String minfirmware;
    /**
     * Image resource names used until setImage or setHeaderImage replaces them.
     */
    private String image = "illu_unbekannterrouter";
    private String headerimage = "illu_unbekannterrouter";
    private String oui;

    private boolean isRouterExchangeAllowed;
    private boolean hasOldWlanModule;

    /**
     * Empty only until setWorkflows runs. After that the set always contains None.
     */
    private EnumSet<Workflow> workflows = EnumSet.noneOf(Workflow.class);
    private long id;
    private String modeldescription;

    public Router(){
    }
    /**
     * All other fields keep their defaults.
     */
    public Router(long id, String name){
        this.setId(id);
        this.setName(name);
    }

    /**
     * @return router's name
     */
    public String getName(){
        return name;
    }

    /**
     * Sets a NEW router name. But it has no physical effect!
     * @param name New router name
     */
    public void setName(String name){
        this.name = name;
    }

    /**
     * @return A short identification like "HW", "G450" or whatever for a router model
     */
    public String getShortID(){
        return shortid;
    }

    /**
     * @param shortid identification String for a router like "HW", "G450" or whatever
     */
    public void setShortID(String shortid){
        this.shortid = shortid;
    }

    /**
     * @return Name of the modem model, eg. 'Speedport W723V Typ B'
     */
    public String getModelName(){
        return modelname;
    }

    /**
     * Set ModemName properly
     * @param modelname Name of the modem model, eg. 'Speedport W723V Typ B'
     */
    public void setModelName(String modelname) {this.modelname = modelname;  }

    /**
     * Set ModelDescription properly
     * @param modeldescription description, eg. 'T-Online Speedport W723V Typ B +Stereo'
     */
    public void setModelDescription(String modeldescription) {this.modeldescription = modeldescription;  }

    /**
     * @return Description of modem model, eg, 'T-Online Speedport W723V Typ B +Stereo'
     */
    public String getModelDescription(){
        return modeldescription;
    }

    /**
     * @return router's device class description
     */
    public String getClassName(){
        return classname;
    }

    /**
     * @param classname router's device class description to be set
     */
    public void setClassName(String classname){
        this.classname = classname;
    }

    /**
     * Minimum FW that is required of this modem
     * @return Minimum required firmware version
     */
    public String getMinfirmware(){
        return minfirmware;
    }

    /**
     * Set minimum firmware version
     * @param minfirmware Update this modems minimum firmware version
     */
    public void setMinfirmware(String minfirmware) { this.minfirmware = minfirmware;  }

    /**
     * ResID of small router image.
     * @return Little pic to show in overviews
     */
    public String getImage(){
        return image;
    }

    /**
     * Set smaller picture of Modem
     * @param image Resid string of the little picture of the Speedport
     */
    public void setImage(String image) { this.image = image;  }

    /**
     * ResID of header router image.
     * @return ResID of big and highres image of router.
     */
    public String getHeaderImage(){
        return headerimage;
    }

    /**
     * Sets the image to be used in detail-views
     * @param headerimage resId string for big image of router
     */
    public void setHeaderImage(String headerimage){ this.headerimage = headerimage;   }

    /**
     * Returns the OUI (Organizationally Unique Identifier) string identifying the manufacturer of the router.
     * @return OUI string of a router
     */
    public String getOui() { return oui; }

    /**
     * Sets the OUI (Organizationally Unique Identifier) string identifying the manufacturer of the router.
     * @param oui OUI string of a router
     */
    public void setOui(String oui) { this.oui = oui; }
    /**
     * Returns the a router is exchange allowed or not
     * @return boolean value what type of router it is
     */
    public boolean isRouterExchangeAllowed() {
        return isRouterExchangeAllowed;
    }

    /**
     * Sets the a router is exchange allowed or not
     * @param routerExchangeAllowed boolean value what type of router is available
     */
    public void setRouterExchangeAllowed(boolean routerExchangeAllowed) {
        isRouterExchangeAllowed = routerExchangeAllowed;
    }

    /**
     * Parses a comma-separated list and replaces the previous set. For example, "VOIP,vha" gives
     * {None, VoIP, HYBRID}. Tokens are not trimmed, so " VHA" is unknown and gets dropped. A null
     * argument throws NullPointerException.
     */
    public void setWorkflows(String workflows){
        String[] components = workflows.split(",");
        // None is always a member, so supportWorkflow(None) is true after any parse, even of "".
        // Splitting "" gives one empty token, which maps to None and is skipped.
        this.workflows = EnumSet.of(Workflow.None);
        for (String component : components) {
            Workflow workflow = Workflow.getValue(component);
            if (workflow != Workflow.None) {
                this.workflows.add(workflow);
            }
        }
    }

    public EnumSet<Workflow> getWorkflows(){
        return workflows;
    }

    public boolean supportWorkflow(Workflow workflow){
        return workflows.contains(workflow);
    }

    public boolean isOldWlanModule() {
        return hasOldWlanModule;
    }

    /**
     * The setter is spelled differently from its getter isOldWlanModule.
     */
    public void setOldwlanmodule(boolean hasOldWlanModule) {
        this.hasOldWlanModule = hasOldWlanModule;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String toString(){
        return "Router: "+this.getName();
    }

    public enum Workflow{
        None(0, ""),
        VoIP(1, "VOIP"),
        HYBRID(2, "VHA");

        private int id;
        private String name;

        Workflow(int id, String name){
            this.id = id;
            this.name = name;
        }

        public int getId(){
            return id;
        }

        public String getName(){
            return name;
        }

        /**
         * Matches the name field, not the constant name: "vha" gives HYBRID, but "HYBRID" gives
         * None. Null or unknown text gives None, and "" also matches None.
         */
        public static Workflow getValue(String stringValue){
            for (Workflow workflow : Workflow.values()) {
                if (workflow.name.equalsIgnoreCase(stringValue)) {
                    return workflow;
                }
            }
            return None;
        }
    }
}
