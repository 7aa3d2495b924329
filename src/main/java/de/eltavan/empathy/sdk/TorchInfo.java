package de.eltavan.empathy.sdk;

/**
 * Holds the enums that describe the torch state and torch support.
 */
public final class TorchInfo {
    /** Current state of the device torch (flash light). */
    public enum State {
        /** Torch/flash light is currently turned on. */
        On,
        /** Torch/flash light is currently turned off. */
        Off,
        /** Torch/flash light state is unknown. */
        Unknown;

        /**
         * Unknown maps to false, the same as Off.
         */
        public boolean toBool() { return this == On; }
    }

    /** Query if the device has a torch (flash light) that can be toggled on/off. */
    public enum Supported {
        /** The device has torch/flash light and it is supported by the SDK. */
        Yes,
        /** The device has no torch/flash light or it is not supported by the SDK. */
        No,
        /** Not known, if supported or not. */
        Unknown;

        /**
         * Unknown maps to false, so toBool cannot tell No apart from Unknown.
         */
        public boolean toBool() { return this == Yes; }
    }
}
