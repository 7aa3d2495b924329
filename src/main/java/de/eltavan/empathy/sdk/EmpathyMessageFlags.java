/*
 * Per-message flags for whether to log, at which level, and whether a message is internal or
 * external. Levels run from 1 for fatal to 5 for debug, and Default logs at debug level as
 * external.
 */
package de.eltavan.empathy.sdk;

final class EmpathyMessageFlags
{
    public static final int LOGLEVEL_FATAL = 1;
    public static final int LOGLEVEL_ERROR = 2;
    public static final int LOGLEVEL_WARN  = 3;
    public static final int LOGLEVEL_INFO  = 4;
    public static final int LOGLEVEL_DEBUG = 5;
    
    public static final int TYPE_INTERNAL = 0;
    public static final int TYPE_EXTERNAL = 1;
    
    public static final EmpathyMessageFlags Default = new EmpathyMessageFlags(true, LOGLEVEL_DEBUG, TYPE_EXTERNAL);
    
    public boolean Log;
    
    public int LogLevel;
    
    public int Type;

    public EmpathyMessageFlags() {
    }

    public EmpathyMessageFlags( final boolean log, final int logLevel, final int type )
    {
        Log = log;
        LogLevel = logLevel;
        Type = type;
    }
}
