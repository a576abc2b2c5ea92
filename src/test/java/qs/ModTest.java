/*
 * Checks that Mod.init adds a panel of three sliders with the expected labels, ranges and starting
 * values in Menu. It also checks that moving a bar updates both Menu and its label.
 */
package qs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModTest {

    @Test
    public void initShowsThreeSlidersThatSetTheModValues() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Mod.init(activity);

        // The blank activity has no layout of its own, so the panel is the content frame's first
        // child. Its children alternate label and bar, so even indexes are labels.
        ViewGroup panel = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Attack & Animation Speed: 1", ((TextView) panel.getChildAt(2)).getText().toString());
        assertEquals("Game Speed / Fast Cooldown: 1", ((TextView) panel.getChildAt(4)).getText().toString());
        assertEquals(5, ((SeekBar) panel.getChildAt(5)).getMax());
        SeekBar move = (SeekBar) panel.getChildAt(1);
        assertEquals(1, move.getMin());
        assertEquals(10, move.getMax());
        assertEquals(1, Menu.get(Mod.MOVE_SPEED));

        // setProgress fires the slider's listener with fromUser false, and that still writes Menu
        // and the label.
        move.setProgress(7);
        assertEquals(7, Menu.get(Mod.MOVE_SPEED));
        assertEquals("Player Movement Speed: 7", ((TextView) panel.getChildAt(0)).getText().toString());
    }
}
