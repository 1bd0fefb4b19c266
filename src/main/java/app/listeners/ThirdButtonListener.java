/*
 * FirstButtonListener with tab set to 2 after the parent constructor has run, so this value
 * overrides whatever tab the parent assigns.
 */
package app.listeners;

import com.lorrinex.vid.hot.status.formoj2021.FBAdsActivity;

/** My status: the main screen, opened on its Status tab. */
public class ThirdButtonListener extends FirstButtonListener {

    public ThirdButtonListener(FBAdsActivity activity) {
        super(activity);
        tab = 2; // Status
    }
}
