/*
 * Rotates a view about its centre between two angles with an accelerate-decelerate animation and
 * keeps it at the final angle. listen_lock is true while the animation is running, and
 * ManualOrientation reads it so that sensor readings are ignored in mid-turn.
 */
package com.quarobex.fp3.orientation;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

public class OrientationAnimate{

    private float start_position, end_position;
    private int speed;
    private int delay;

    private boolean listen_lock = false;

    /**
     * speed_in is the duration and delay_in the start offset, both in milliseconds.
     */
    public OrientationAnimate(float start_position_in, float end_position_in, int speed_in,int delay_in){
        start_position = start_position_in;
        end_position = end_position_in;
        speed = speed_in;
        delay = delay_in;
    }

    public void animate(Object v_in){
        View view = (View)v_in;
        RotateAnimation anim = new RotateAnimation(start_position, end_position, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(speed);
        anim.setStartOffset(delay);
        // Fill-after keeps the view at end_position, so the next animation can start from that
        // angle.
        anim.setFillEnabled(true);
        anim.setFillAfter(true);
        view.startAnimation(anim);

        // One instance may animate several views; the lock follows the latest start or end event
        // among them.
        anim.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation animation) {
                listen_lock = true;
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                listen_lock = false;
            }
        });
    }

    public boolean getListenLock(){
        return listen_lock;
    }

    public void setListenLock(boolean val){
        listen_lock = val;
    }

}
