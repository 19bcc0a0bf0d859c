/*
 * Wraps a view hierarchy whose root is a RelativeLayout and exposes only that root, because this
 * binding holds no child views. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or call bind on a view they already inflated.
 */
package com.quarobex.fp3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarobex.fp3.R;

/**
 * A view binding representing <code>buy_with_googlepay_button_no_shadow.xml</code> layout.
 * <p>
 * For more information about view binding see <a
 * href="https://developer.android.com/topic/libraries/view-binding">the Android documentation</a>.
 */
public final class BuyWithGooglepayButtonNoShadowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private, so every instance comes from bind, which performs the cast to RelativeLayout first.
     */
    private BuyWithGooglepayButtonNoShadowBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BuyWithGooglepayButtonNoShadowBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it. The
     * inflater itself is never asked to attach, so the view is added to the parent exactly once.
     */
    @NonNull
    public static BuyWithGooglepayButtonNoShadowBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.buy_with_googlepay_button_no_shadow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BuyWithGooglepayButtonNoShadowBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new BuyWithGooglepayButtonNoShadowBinding((RelativeLayout) rootView);
    }
}
