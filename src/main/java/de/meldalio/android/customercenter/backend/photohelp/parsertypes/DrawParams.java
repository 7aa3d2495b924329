/*
 * Holds whiteboard settings for the agent and the customer. The no-arg constructor fills both
 * sides with built-in defaults. The getters read only the agent side, and getPaintColor picks one
 * entry from its colors array by defaultColorIndex.
 */
package de.meldalio.android.customercenter.backend.photohelp.parsertypes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DrawParams implements Serializable {
    @SerializedName("cssFramework")
    private String cssFramework;

    @SerializedName("whiteboard_agent")
    private AgentWhiteboard agentWhiteboard;

    @SerializedName("whiteboard_customer")
    private CustomerWhiteboard customerWhiteboard;

    public DrawParams(){
        // These defaults apply whenever the object is made through this constructor, as
        // setDefaultParams in DrawConfig does.
        this.cssFramework = "components";
        this.agentWhiteboard = new AgentWhiteboard();
        this.customerWhiteboard = new CustomerWhiteboard();
    }

    public int getLineWidth() {
        // Reads the agent field that is mapped from the JSON key "customer_initialLineWidth", not
        // from a key on the customer side.
        return agentWhiteboard.initialLineWidth;
    }

    public int getMouseMoveStep() {
        return agentWhiteboard.mouseMoveSteps;
    }

    public int getMouseMoveDelay() {
        return agentWhiteboard.mouseMoveDelay;
    }

    public String getPaintColor(){
        // Throws ArrayIndexOutOfBoundsException if defaultColorIndex falls outside colors, and
        // NullPointerException if colors is null. With the defaults, index 0 returns "#e20074".
        return agentWhiteboard.colors[agentWhiteboard.defaultColorIndex];
    }

    /**
     * Agent-side settings. The constructor gives a line width of 3, 20 move steps, a 2 ms move
     * delay, thirteen colors with index 0 as default, and four thickness values.
     */
    private class AgentWhiteboard implements Serializable {
        @SerializedName("enabled")
        private boolean enabled;

        @SerializedName("customer_initialLineWidth")
        private int initialLineWidth;

        @SerializedName("mousemovesteps")
        private int mouseMoveSteps;

        @SerializedName("movedelay_ms")
        private int mouseMoveDelay;

        @SerializedName("colors")
        private String[] colors;

        @SerializedName("defaultColorIndex")
        private int defaultColorIndex;

        @SerializedName("thickness")
        private int[] thickness;

        public AgentWhiteboard(){
            this.enabled = true;
            this.initialLineWidth = 3;
            this.mouseMoveSteps = 20;
            this.mouseMoveDelay = 2;
            this.colors = new String[]{"#e20074", "#080", "#1BADA2", "#D0D0D0",
                    "#FFFFFF", "#000000", "#FFD329", "#FF9A1E", "#992C99", "#1063AD", "#53BAF2", "#6C6C6C", "#BFCB44"};
            this.defaultColorIndex = 0;
            this.thickness = new int[]{1, 20, 3, 1};
        }
    }

    /**
     * Customer-side settings, mirroring the agent fields without an initial line width. The
     * defaults hold twelve colors in a different order.
     */
    private class CustomerWhiteboard implements Serializable {
        @SerializedName("enabled")
        private boolean enabled;

        @SerializedName("mousemovesteps")
        private int mouseMoveSteps;

        @SerializedName("movedelay_ms")
        private int mouseMoveDelay;

        @SerializedName("colors")
        private String[] colors;

        @SerializedName("defaultColorIndex")
        private int defaultColorIndex;

        @SerializedName("thickness")
        private int[] thickness;

        public CustomerWhiteboard(){
            this.enabled = true;
            this.mouseMoveSteps = 20;
            this.mouseMoveDelay = 2;
            this.colors = new String[]{"#1063AD", "#1BADA2", "#D0D0D0", "#FFFFFF",
                    "#000000", "#FFD329", "#FF9A1E", "#992C99", "#e20074", "#53BAF2", "#6C6C6C", "#BFCB44"};
            this.defaultColorIndex = 0;
            this.thickness = new int[]{1, 20, 4, 1};
        }
    }
}
