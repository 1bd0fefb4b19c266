package link.fls.swipestack;

// Replacement for link.fls:swipestack's SwipeStack (no registry serves it): a stack of cards from
// an android.widget.Adapter showing the top card and the next beneath it. The top card is swiped
// left or right by a horizontal drag past a third of the width, or by swipeTopViewToLeft/Right.

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class SwipeStack extends FrameLayout {
    /**
     * Fixed at two; the library takes this from its stack_size attribute, and attrs is never read
     * here.
     */
    private static final int STACK_SIZE = 2;

    private final int touchSlop;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            resetStack();
        }
    };
    private Adapter adapter;
    private SwipeStackListener listener;
    // Adapter position of the next card to put in the stack.
    private int nextPosition;
    private float downX;

    public SwipeStack(Context context) {
        this(context, null);
    }

    public SwipeStack(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        resetStack();
    }

    public void setListener(SwipeStackListener listener) {
        this.listener = listener;
    }

    public void swipeTopViewToLeft() {
        swipeTopView(true);
    }

    public void swipeTopViewToRight() {
        swipeTopView(false);
    }

    private void resetStack() {
        nextPosition = 0;
        removeAllViews();
        requestLayout();
    }

    private View getTopView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private void swipeTopView(boolean toLeft) {
        View top = getTopView();
        if (top == null) return;
        int position = nextPosition - getChildCount();
        if (listener != null) {
            if (toLeft) listener.onViewSwipedToLeft(position);
            else listener.onViewSwipedToRight(position);
        }
        // The card leaves at once, with no slide-out animation as the library plays.
        removeView(top);
        fillStack();
        if (getChildCount() == 0 && listener != null) listener.onStackEmpty();
    }

    // Each new card goes beneath the ones already shown.
    private void fillStack() {
        while (adapter != null && getChildCount() < STACK_SIZE && nextPosition < adapter.getCount()) {
            View card = adapter.getView(nextPosition++, null, this);
            ViewGroup.LayoutParams params = card.getLayoutParams();
            addViewInLayout(card, 0, params != null ? params : generateDefaultLayoutParams(), true);
        }
    }

    // Cards are also taken from the adapter when the stack is measured, so cards added after
    // setAdapter show up.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        fillStack();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downX = event.getX();
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View top = getTopView();
        if (top == null) return false;
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                top.setTranslationX(dx);
                return true;
            case MotionEvent.ACTION_UP:
                // The card snaps back at once, without the library's return animation.
                top.setTranslationX(0);
                if (Math.abs(dx) > getWidth() / 3f) swipeTopView(dx < 0);
                return true;
            case MotionEvent.ACTION_CANCEL:
                top.setTranslationX(0);
                return true;
        }
        return false;
    }

    public interface SwipeStackListener {
        void onViewSwipedToLeft(int position);

        void onViewSwipedToRight(int position);

        void onStackEmpty();
    }
}
