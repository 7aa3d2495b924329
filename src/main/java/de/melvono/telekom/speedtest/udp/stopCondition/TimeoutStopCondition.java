package de.melvono.telekom.speedtest.udp.stopCondition;

import de.melvono.telekom.speedtest.udp.AbstractRunner;

import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

/**
 * Execution stop condition to determinate if stop or not because a timeout.
 * <br>
 * If timeout is reached the socket used is closed
 * Also it could stope if all packet are acknowledged
 */
public class TimeoutStopCondition extends AbstractStopCondition {

    /**
     * Flag to determinate if timeout was reached
     */
    private boolean isTimedOut;

    /**
     * Duration of the timeout
     */
    private long timeout;

    /**
     * Timer on where timeout is started
     */
    private Timer timer;

    /**
     * Condition stop if all packet are acknowledged
     */
    private StopCondition ackCondition;

    /**
     * Build a new Time out stop Condition
     * @param runner the runner that will handle the stop condition
     * @param milliSeconds time to wait when timeout
     */
    public TimeoutStopCondition(AbstractRunner runner, long milliSeconds) {
        super(runner);
        this.isTimedOut = false;
        this.timeout = milliSeconds;
        // Checked before the timeout flag; setAckCondition can replace it.
        this.ackCondition = new RecordsAcknowledgedStopCondition(this.runner);
    }

    /**
     * Get the timeout duration
     * @return the timeout
     */
    public long getTimeout() {
        return this.timeout;
    }

    /**
     * Stops the timer
     */
    @Override
    public void cancelStopCondition() {
        Timber.d("Stop condition cancelled");
        this.getTimer().cancel();
    }

    /**
     * True if timeout is reached or if no more packet need ack
     * @return
     */
    @Override
    public boolean isStopped() {
        // When every packet is acknowledged, the pending timer is cancelled so the socket close
        // never runs.
        if (this.getAckCondition().isStopped()) {
            if (this.timer != null) {
                this.timer.cancel();
            }
            return true;
        }
        // Otherwise stops only after the timer task has fired.
        return this.isTimedOut;
    }

    /**
     * Starts to count the timeout and ack condition the time when socket should be closed
     */
    @Override
    public void setUp() {
        super.setUp();
        //stop socket after certain timeout
        TimerTask stopSocketAfterTimeout = new TimerTask() {
            @Override
            public void run() {
                // Set before the close so any check after the close sees the timeout.
                isTimedOut = true;
                Timber.e("TIMEOUT SOCKET close");
                // Closing the socket makes a blocked receive on it throw.
                runner.getSocket().close();
            }
        };
        // Fires once after timeout ms; each call schedules another close.
        getTimer().schedule(stopSocketAfterTimeout, this.timeout);
    }

    /**
     * Get the timer
     * @return timer
     */
    public Timer getTimer() {
        // Created lazily and shared by setUp and cancelStopCondition; a cancelled Timer cannot
        // schedule again, so setUp after a cancel throws unless setTimer supplies a new one.
        if(timer == null) setTimer(new Timer());
        return timer;
    }

    /**
     * Set the timer
     * @param timer Timer where timeout is started
     */
    public void setTimer(Timer timer) {
        this.timer = timer;
    }

    /**
     * Get ackCondition
     * @return stop condition
     */
    public StopCondition getAckCondition() {
        return ackCondition;
    }

    /**
     * Set ack condition
     * @param ackCondition stop condition if all packet are acknowledged
     */
    public void setAckCondition(StopCondition ackCondition) {
        this.ackCondition = ackCondition;
    }
}
