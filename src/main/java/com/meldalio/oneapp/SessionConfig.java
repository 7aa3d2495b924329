/*
 * Holds per-session settings: a name, a flags word unpacked into six booleans, and a session token
 * made once per class load and shared by every instance. The constructor is private, so no Java
 * code outside this class creates instances.
 */
package com.meldalio.oneapp;

import java.util.UUID;

public final class SessionConfig
{
    public static final String sessionToken;
    public final String name;
    public final int flags;
    public final boolean flag1, flag2, flag3, flag4, flag5, flag6;
    /**
     * Each instance copies the same static token, so every config in one class load carries an
     * identical session value.
     */
    public final String session = sessionToken;

    static
    {
        // Random UUID whose upper bits are replaced by the current time in milliseconds
        final UUID uuid = UUID.randomUUID();
        final long mostSigBits = uuid.getMostSignificantBits();
        final long leastSigBits = uuid.getLeastSignificantBits();
        // Keeps the random low 16 bits of the upper half and places the time, shifted left 16,
        // above them; e.g. time 0x1 with upper bits ending 0xABCD gives 0x1ABCD. The time's top 16
        // bits are shifted out.
        final long perturb = ((System.currentTimeMillis() << 0x10) & 0xffffffffffff0000L) | (mostSigBits & 0xffffL);
        sessionToken = new UUID(perturb, leastSigBits).toString();
    }

    /**
     * The first argument is not stored; bit i of flags (bits 0 to 5) sets flag(i+1), so flags 5
     * sets flag1 and flag3 only.
     */
    private SessionConfig(final String ignored, final String name, final int flags)
    {
        this.name = name;
        this.flags = flags;
        this.flag1 = (flags & (1 << 0)) != 0;
        this.flag2 = (flags & (1 << 1)) != 0;
        this.flag3 = (flags & (1 << 2)) != 0;
        this.flag4 = (flags & (1 << 3)) != 0;
        this.flag5 = (flags & (1 << 4)) != 0;
        this.flag6 = (flags & (1 << 5)) != 0;
    }

    public static native SessionConfig F();
}
