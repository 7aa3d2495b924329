package de.eltavan.empathy.sdk;

public interface TorchStatusHandler
{
    /**
     * Reports whether the torch is enabled and, separately, whether it is activated.
     */
    void onTorchStatusChanged(boolean isTorchEnabled, boolean isTorchActivated);
}
