/*
 * Feeds the speedometer view random readings. Starting schedules a timer task that, after a 5 s
 * delay and then every 5 s, sets currentValue and mirrors it as text. Stopping cancels the timer
 * and drops it.
 */
package de.meldalio.android.customercenter.speedmetertest;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import de.meldalio.android.customercenter.speedtest.SpeedtestValueRange;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class SpeedmeterViewModel {
    public ObservableField<Float> currentValue = new ObservableField<>(1.0f);
    public ObservableField<String> currentValueString = new ObservableField<>();

    public ObservableField<Float> animationTime = new ObservableField<>(0.5f);

    public ObservableArrayList<SpeedtestValueRange> valueRanges = new ObservableArrayList<>();

    private Timer timer;

    /**
     * Calling this twice without a stop in between schedules a second task on the same timer, and
     * both tasks then write the fields.
     */
    public void startGeneratingRandomValues() {
        if (timer == null)
            timer = new Timer();

        final Random rand = new Random();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // nextFloat() lies in [0,1), so readings fall in [0,500); for example, 0.25 gives
                // 125.0.
                SpeedmeterViewModel.this.currentValue.set(rand.nextFloat()*500);
                SpeedmeterViewModel.this.currentValueString.set(SpeedmeterViewModel.this.currentValue.get().toString());
            }
        }, 5000, 5000);
    }

    public void stopGeneratingRandomValues() {
        if (timer == null)
            return;

        timer.cancel();
        // a cancelled timer cannot be rescheduled
        timer = null;
    }
}
