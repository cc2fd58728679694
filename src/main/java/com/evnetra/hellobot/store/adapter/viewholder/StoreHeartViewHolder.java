/*
 * Binds one purchasable heart product and reports taps on it. The constructor installs one click
 * listener per holder that reads the row's tag, set by StoreAdapter on each bind, so the same
 * listener serves every item the holder is reused for. setData loads the icon with Glide, formats
 * the price as Korean won, and toggles the hot badge and the discount text.
 */
package com.evnetra.hellobot.store.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.store.adapter.StoreAdapter;
import com.evnetra.hellobot.store.model.StoreHeart;

import java.text.NumberFormat;
import java.util.Locale;

public class StoreHeartViewHolder extends StoreBaseViewHolder<StoreHeart> {
    private final TextView tvTitle;
    private final TextView tvPrice;
    private final TextView tvDescription;
    private final TextView tvIsHot;

    private final ImageView ivIcon;
    /**
     * The application context outlives any screen, so Glide loads started with it are tied to the
     * app rather than to an Activity.
     */
    private final Context context;

    public StoreHeartViewHolder(View view, final StoreAdapter.HeartClickListener heartClickListener) {
        super(view);
        context = view.getContext().getApplicationContext();

        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvPrice = (TextView) view.findViewById(R.id.tv_price);
        tvIsHot = (TextView) view.findViewById(R.id.tv_ishot);
        tvDescription = (TextView) view.findViewById(R.id.tv_description);

        ivIcon = (ImageView) view.findViewById(R.id.iv_icon);



        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object oHeartItem = v.getTag();
                // The instanceof check also rejects a null tag, such as a tap before the first
                // bind.
                if(oHeartItem instanceof StoreHeart) {
                    StoreHeart item = (StoreHeart) oHeartItem;
                    if(heartClickListener != null) {
                        heartClickListener.onClickHeartItem(item);
                    }
                }
            }
        });
    }

    @Override
    public void setData(StoreHeart item) {
        // Created on every bind; with Locale.KOREA a price of 1200 formats as "₩1,200" with no
        // decimal places.
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.KOREA);

        if(item == null) return;

        Glide.with(context).load(item.getIconResource()).into(ivIcon);

        String strPayAmount = numberFormat.format(item.getPrice());

        tvIsHot.setVisibility(item.isHot() ? View.VISIBLE : View.GONE);
        tvTitle.setText(item.getTitle());
        tvPrice.setText(strPayAmount);
        // A null or empty discount hides the description, so a recycled row does not show a stale
        // discount.
        if (item.getDiscount() != null && item.getDiscount().length() > 0) {
            tvDescription.setText(item.getDiscount());
            tvDescription.setVisibility(View.VISIBLE);
        } else {
            tvDescription.setVisibility(View.GONE);
        }

    }
}
