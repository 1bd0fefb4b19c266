package app.listeners;

import com.lorrinex.vid.hot.status.formoj2021.FBAdsActivity;

/** My status: the main screen, which holds the Status and Status Category tabs. */
public class ThirdButtonListener extends FirstButtonListener {

    public ThirdButtonListener(FBAdsActivity activity) {
        super(activity);
    }
}
