package de.meldalio.android.customercenter.event.dslhilfe;

/**
 * like LaunchDslMenuEvent, but without any parameters, to be used
 * as notification to relaunch the DSL menu
 */
public class RelaunchDslMenuEvent {

    /**
     * Carries no fields, so receivers get no target service id.
     */
    public RelaunchDslMenuEvent () {
        super ();
    }
}
