package animators;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Fades added rows in: DefaultItemAnimator's add animation runs each new row's alpha from 0 to 1.
 */
public class FadeItemAnimator extends DefaultItemAnimator {
}
