package qs;

import android.app.Activity;

public final class Mod {

    /**
     * DEFINE MODS HERE - ADD INDEXES TO CREATE MOD
     */
    public static final int MOVE_SPEED = 0;
    public static final int ATK_SPEED = 1;
    public static final int GAME_SPEED = 2;

    public static void init(Activity activity) {
        // Each slider gets a label, one index from above, then 1 and 10, or 1 and 5 for game
        // speed.
        Menu.start(activity, Menu.slider("Player Movement Speed",  MOVE_SPEED,  1,  10),
                                     Menu.slider("Attack & Animation Speed", ATK_SPEED,   1,  10),
                                     Menu.slider("Game Speed / Fast Cooldown", GAME_SPEED, 1,  5)

        );
    }
}
