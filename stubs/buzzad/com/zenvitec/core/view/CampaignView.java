package com.zenvitec.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenvitec.core.presenter.CampaignPresenter;
import com.zenvitec.core.view.binder.AdViewSource;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the BuzzAd SDK (not served by any registry): the frame an ad is shown in, with the presenter that shows it. */
public class CampaignView extends FrameLayout implements AdViewSource {
    protected CampaignPresenter presenter;

    public CampaignView(Context context) {
        super(context);
    }

    public CampaignView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CampaignView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPresenter(CampaignPresenter presenter) {
        this.presenter = presenter;
    }

    public void removePresenter() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    public ViewGroup getViewGroup() {
        return this;
    }

    /** The views given, without the null ones. */
    protected List<View> makeViewArray(View... views) {
        List<View> list = new ArrayList<>();
        for (View view : views) {
            if (view != null) {
                list.add(view);
            }
        }
        return list;
    }
}
