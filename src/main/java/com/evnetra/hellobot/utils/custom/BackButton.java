/*
 * Image button that closes the activity hosting it when tapped. Each constructor runs initialize,
 * which sets the back icon, fit-center scaling, equal padding on all four sides from a dimension
 * resource, a borderless ripple background from the theme, and a default content description.
 * onClick finds the Activity through getActivity and finishes it. If no Activity is found, the tap
 * does nothing.
 */
package com.evnetra.hellobot.utils.custom;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.evnetra.hellobot.R;
import resource.ResourceProvider;

public class BackButton extends androidx.appcompat.widget.AppCompatImageButton implements View.OnClickListener{

    public BackButton(Context context) {
        super(context);
        initialize();
    }

    public BackButton(Context context, AttributeSet attr) {
        super(context, attr);
        initialize();
    }

    public BackButton(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initialize();
    }

    private void initialize() {
        setImageResource(R.drawable.navbar_btn_back);
        setScaleType(ScaleType.FIT_CENTER);
        setOnClickListener(this);

        Context context = getContext();
        if (context == null) {
            return;
        }

        // initialize runs after the superclass has applied the layout attributes, so a description
        // given in XML is kept and only a missing one gets the default string.
        if (getContentDescription() == null) {
            setContentDescription(context.getString(R.string.browse_back));
        }

        int padding = ResourceProvider.getInstance(context).getResources().getDimensionPixelSize(R.dimen.fab_margin);
        setPadding(padding, padding, padding, padding);

        // Resolves the theme attribute to a drawable id. If the theme lacks it, the id is 0, and
        // setBackgroundResource(0) removes the background.
        TypedArray a = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackgroundBorderless});
        setBackgroundResource(a.getResourceId(0, 0));
        a.recycle();
    }

    @Override
    public void onClick(View v) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Walks down the getBaseContext chain because a view's context can be a wrapper, such as a
     * themed one, around the Activity. It stops at the first context that is not a wrapper and
     * returns null.
     */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }
}
