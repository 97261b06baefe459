/*
 * Defines a ViewPager that neither intercepts nor consumes touch events, so dragging never turns
 * its pages and only code can change them. A direction setting and a helper decide, from a
 * recorded down position and later move positions, whether a gesture in a given direction would be
 * allowed.
 */
package brilenia.takechi.playball;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class GameCustomViewPager extends ViewPager {

    private float initialXValue;
    /**
     * Null until setAllowedSwipeDirection runs; null matches none of the checks, so it blocks
     * neither side.
     */
    private SwipeDirection direction;

    public GameCustomViewPager(@NonNull Context context) {
        super(context);
    }

    public GameCustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns false for none, or for a move whose distance from the down point has the blocked
     * sign: with right, a down at 100 then a move to 140 gives +40 and is refused.
     */
    private boolean IsSwipeAllowed(MotionEvent event) {
        if(this.direction == SwipeDirection.all) return true;

        if(direction == SwipeDirection.none)//disable any swipe
            return false;

        if(event.getAction()==MotionEvent.ACTION_DOWN)
        {
            initialXValue = event.getX();
            return true;
        }

        if(event.getAction()==MotionEvent.ACTION_MOVE)
        {
            try
            {
                float diffX = event.getX() - initialXValue;
                if (diffX > 0 && direction == SwipeDirection.right )
                {
                    // swipe from left to right detected
                    return false;
                }
                else if (diffX < 0 && direction == SwipeDirection.left )
                {
                    // swipe from right to left detected
                    return false;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }

        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false ;
    }

    public enum SwipeDirection {
        all, left, right, none ;
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.direction = direction;
    }

}
