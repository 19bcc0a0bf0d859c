// Stand-in for me.toptas.fancyshowcase.FancyShowCaseView (a library that no registry here serves):
// a small working overlay with only the options the app uses. It covers the activity's window
// with a coloured layer and a title; a focused view shows through a hole (circle or rounded
// rectangle) with an optional border. isShown() is View's: true while it is on screen.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import me.toptas.fancyshowcase.listener.DismissListener;

public class FancyShowCaseView extends FrameLayout {
    private final Activity activity;
    private final View focusView;
    private final FocusShape focusShape;
    private final int focusBorderSize;
    private final boolean closeOnTouch;
    private final DismissListener dismissListener;
    private final TextView titleView;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF focusRect = new RectF();

    private FancyShowCaseView(Builder builder) {
        super(builder.activity);
        activity = builder.activity;
        focusView = builder.focusView;
        focusShape = builder.focusShape;
        focusBorderSize = builder.focusBorderSize;
        closeOnTouch = builder.closeOnTouch;
        dismissListener = builder.dismissListener;

        setWillNotDraw(false);
        setFitsSystemWindows(builder.fitSystemWindows);
        backgroundPaint.setColor(builder.backgroundColor);
        borderPaint.setColor(builder.focusBorderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(focusBorderSize);

        int padding = dp(24);
        titleView = new TextView(activity);
        titleView.setText(builder.title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(padding, padding, padding, padding);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Puts the showcase over the activity's window. */
    public void show() {
        // The stub adds the view at once, with no enter animation; the library plays an enter
        // animation by default when it shows a showcase.
        if (getParent() == null) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Takes the showcase away and tells the dismiss listener. */
    public void hide() {
        // The stub removes the view at once, with no exit animation, and gives onDismiss a null
        // id; the library animates out by default before it removes the view.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            if (dismissListener != null) {
                dismissListener.onDismiss(null);
            }
        }
    }

    /** Every touch stops here; it closes the showcase when closeOnTouch was set. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (closeOnTouch && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            hide();
        }
        return true;
    }

    /** The title goes to the middle of the larger free part, above or below the focused view. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (findFocusRect()) {
            float below = getHeight() - focusRect.bottom;
            float centre = focusRect.top > below ? focusRect.top / 2 : focusRect.bottom + below / 2;
            titleView.setTranslationY(centre - getHeight() / 2f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean focus = findFocusRect();
        path.reset();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (focus) {
            addFocusShape(path);
        }
        canvas.drawPath(path, backgroundPaint);
        if (focus && focusBorderSize > 0) {
            path.reset();
            addFocusShape(path);
            canvas.drawPath(path, borderPaint);
        }
    }

    /** The focused view's bounds in this view's coordinates; false when there is none to show. */
    private boolean findFocusRect() {
        if (focusView == null || focusView.getWidth() == 0 || !focusView.isShown()) {
            return false;
        }
        int[] target = new int[2];
        int[] own = new int[2];
        focusView.getLocationInWindow(target);
        getLocationInWindow(own);
        float x = target[0] - own[0];
        float y = target[1] - own[1];
        focusRect.set(x, y, x + focusView.getWidth(), y + focusView.getHeight());
        return true;
    }

    private void addFocusShape(Path p) {
        if (focusShape == FocusShape.CIRCLE) {
            float radius = (float) Math.hypot(focusRect.width(), focusRect.height()) / 2;
            p.addCircle(focusRect.centerX(), focusRect.centerY(), radius, Path.Direction.CW);
        } else {
            float radius = dp(8);
            p.addRoundRect(focusRect, radius, radius, Path.Direction.CW);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Sets up a FancyShowCaseView. */
    public static class Builder {
        private final Activity activity;
        private String title;
        private boolean fitSystemWindows;
        private View focusView;
        private FocusShape focusShape = FocusShape.CIRCLE;
        private int focusBorderColor = Color.WHITE;
        private int focusBorderSize;
        private int backgroundColor = Color.argb(0xCC, 0, 0, 0);
        private boolean closeOnTouch = true;
        private DismissListener dismissListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder fitSystemWindows(boolean fitSystemWindows) {
            this.fitSystemWindows = fitSystemWindows;
            return this;
        }

        public Builder focusOn(View view) {
            focusView = view;
            return this;
        }

        public Builder focusShape(FocusShape shape) {
            focusShape = shape;
            return this;
        }

        /** The colour (ARGB) of the border around the focused view. */
        public Builder focusBorderColor(int color) {
            focusBorderColor = color;
            return this;
        }

        /** The width in pixels of the border around the focused view; 0 for none. */
        public Builder focusBorderSize(int size) {
            focusBorderSize = size;
            return this;
        }

        /** The colour (ARGB) of the layer over the window. */
        public Builder backgroundColor(int color) {
            backgroundColor = color;
            return this;
        }

        public Builder closeOnTouch(boolean closeOnTouch) {
            this.closeOnTouch = closeOnTouch;
            return this;
        }

        public Builder dismissListener(DismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
