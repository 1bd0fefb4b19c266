/*
 * A LeftSwipeTask subclass with only a constructor, so right swipes run exactly the left-swipe
 * behaviour.
 */
package app.listeners;

import com.lorrinex.vid.hot.status.formoj2021.SwipeCardsVsActivity;

/**
 * Posted on every eighth right swipe of the deck: does what {@link LeftSwipeTask} does.
 */
public class RightSwipeTask extends LeftSwipeTask {

    public RightSwipeTask(SwipeCardsVsActivity activity) {
        super(activity);
    }
}
