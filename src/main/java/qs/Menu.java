/*
 * Builds a vertical panel of labelled sliders over an activity and keeps each slider's current
 * value in one shared static table keyed by its index. Sliders come from slider and are passed to
 * start. start creates their views, makes each slider its own seek bar's listener and seeds its
 * value with the minimum. get then reads the table, and gives 0 for an index no slider has
 * written.
 */
package qs;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public final class Menu {

    // Each mod's value, by its index
    private static final SparseIntArray values = new SparseIntArray();

    public static final class Slider implements SeekBar.OnSeekBarChangeListener {
        final String label;
        final int index, min, max;
        TextView text;

        Slider(String label, int index, int min, int max) {
            this.label = label;
            this.index = index;
            this.min = min;
            this.max = max;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // text is created only in start, so this listener must not fire before start has run
            // on its slider.
            values.put(index, progress);
            text.setText(label + ": " + progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    public static Slider slider(String label, int index, int min, int max) {
        return new Slider(label, index, min, max);
    }

    public static int get(int index) {
        return values.get(index);
    }

    public static void start(Activity activity, Slider... sliders) {
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        for (Slider slider : sliders) {
            slider.text = new TextView(activity);
            SeekBar seekBar = new SeekBar(activity);
            // SeekBar.setMin needs API level 26 or later.
            seekBar.setMin(slider.min);
            seekBar.setMax(slider.max);
            seekBar.setOnSeekBarChangeListener(slider);
            // The listener is attached after setMin and setMax, so this direct call is what puts
            // min into the table and the label. Without it the label stays blank and get returns 0
            // until the bar moves.
            slider.onProgressChanged(seekBar, slider.min, false);
            panel.addView(slider.text);
            panel.addView(seekBar);
        }
        // addContentView lays the panel over the existing content at full width rather than
        // replacing it.
        activity.addContentView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
