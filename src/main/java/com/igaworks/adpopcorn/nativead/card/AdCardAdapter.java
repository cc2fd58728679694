/*
 * Feeds a RecyclerView with ad cards whose views are built in code, not inflated.
 * onCreateViewHolder wraps a fresh card from createItemView in an AdViewHolder, which finds the
 * image, title, description and CTA by the ids set here. onBindViewHolder goes through bindItem,
 * which attaches the shared click listener and hands the AdItem at that position to the holder.
 * The constructor prepares one label background, which every card reuses when the outline style
 * flag is on.
 */
package com.igaworks.adpopcorn.nativead.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.igaworks.adpopcorn.R;
import com.igaworks.adpopcorn.cores.common.DisplayUtil;
import com.igaworks.adpopcorn.cores.model.AdItem;
import com.igaworks.adpopcorn.style.StyleConfig;

import java.util.List;

public class AdCardAdapter extends RecyclerView.Adapter<AdViewHolder> {

    private Context context;
    private List<AdItem> items;
    private View.OnClickListener clickListener;
    /**
     * Built once in the constructor and set on every card's label box when the outline flag is on,
     * so all those boxes share this one drawable instance.
     */
    private GradientDrawable itemBackground;

    public AdCardAdapter(Context context, List<AdItem> items, View.OnClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;

        int cornerRadius = DisplayUtil.dpToPx(context, 6);


        itemBackground = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xFFFFFFFF, 0xFFFFFFFF});
        itemBackground.setShape(GradientDrawable.RECTANGLE);


        // only the bottom corners are rounded
        float[] radius = new float[8];
        // setCornerRadii reads four x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so indices 0-3 are the top corners and 4-7 the bottom ones.
        radius[0] = 0;
        radius[1] = 0;
        radius[2] = 0;
        radius[3] = 0;
        radius[4] = cornerRadius;
        radius[5] = cornerRadius;
        radius[6] = cornerRadius;
        radius[7] = cornerRadius;

        itemBackground.setCornerRadii(radius);
        itemBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        itemBackground.setStroke(DisplayUtil.dpToPx(context, 1), Color.parseColor("#eeeeee"));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no bindings and bindItem's
        // items.get is never reached with a null list.
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public AdViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View item = createItemView();
        AdViewHolder vh = new AdViewHolder(context, item);
        return vh;
    }


    /**
     * Keeps the image at a 312:164 width-to-height ratio, dropping any fraction; a 624px width
     * gives 624 / 312 * 164 = 328px.
     */
    private int imageHeight(int widthAsPx) {
        return (int) (widthAsPx / 312.0 * 164.0);
    }

    private View createItemView() {
        LinearLayout rootView = new LinearLayout(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setGravity(Gravity.CENTER_HORIZONTAL);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundResource(R.drawable.rcpm_card_round_bg);
        rootView.setClipToOutline(true);

        // The image width is the display width less 48dp; the label box and both text lines reuse
        // this width so their edges line up with the image.
        int imgWidth = DisplayUtil.getDisplayWidth() - DisplayUtil.dpToPx(context, 48);
        int imgHeight = imageHeight(imgWidth);
        ImageView img = new ImageView(context);
        LinearLayout.LayoutParams imgLP =
                new LinearLayout.LayoutParams(imgWidth, imgHeight);
        img.setLayoutParams(imgLP);
        // These ids are what AdViewHolder looks the children up by, so an id changed here must
        // also change there.
        img.setId(R.id.igaw_icon_imgv);
        rootView.addView(img);

        LinearLayout labelRootView = new LinearLayout(context);
        LinearLayout.LayoutParams labelRootLP =
                new LinearLayout.LayoutParams(imgWidth, DisplayUtil.dpToPx(context, 75));
        labelRootLP.bottomMargin = DisplayUtil.dpToPx(context, 12);
        labelRootView.setLayoutParams(labelRootLP);
        labelRootView.setOrientation(LinearLayout.VERTICAL);
        labelRootView.setGravity(Gravity.CENTER_VERTICAL);
        labelRootView.setId(R.id.desc_layout);
        // With the flag on, the shared bottom-rounded, grey-stroked drawable is used; otherwise
        // the box gets a plain white fill.
        if(StyleConfig.getInstance().getBoolean("NATIVE_RCPM_ENABLE_TEXT_BOX_OUTLINE")) {
            labelRootView.setBackgroundDrawable(itemBackground);
        } else {
            labelRootView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        rootView.addView(labelRootView);

        TextView titleTxtv = new TextView(context);
        LinearLayout.LayoutParams titleTxtvLP =
                new LinearLayout.LayoutParams(imgWidth, DisplayUtil.dpToPx(context, 19));
        titleTxtvLP.bottomMargin = DisplayUtil.dpToPx(context, 8);
        titleTxtv.setPadding(DisplayUtil.dpToPx(context, 16), 0, DisplayUtil.dpToPx(context, 16), 0);
        titleTxtv.setLayoutParams(titleTxtvLP);
        titleTxtv.setGravity(Gravity.CENTER_VERTICAL);
        titleTxtv.setIncludeFontPadding(false);
        titleTxtv.setId(R.id.title_txtv);
        titleTxtv.setSingleLine();
        labelRootView.addView(titleTxtv);


        TextView descTxtv = new TextView(context);
        LinearLayout.LayoutParams descTxtvLP =
                new LinearLayout.LayoutParams(imgWidth, DisplayUtil.dpToPx(context, 16));
        descTxtv.setPadding(DisplayUtil.dpToPx(context, 16), 0, DisplayUtil.dpToPx(context, 16), 0);
        descTxtv.setLayoutParams(descTxtvLP);
        descTxtv.setGravity(Gravity.CENTER_VERTICAL);
        descTxtv.setIncludeFontPadding(false);
        descTxtv.setSingleLine();
        descTxtv.setId(R.id.desc_txtv);
        labelRootView.addView(descTxtv);

        TextView ctaTxtv = new TextView(context);
        LinearLayout.LayoutParams ctaTxtvLP =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dpToPx(context, 36));
        // Right-aligns the CTA inside the vertical root, overriding the root's horizontal
        // centering for this child; it wraps its text but is at least 111dp wide.
        ctaTxtvLP.gravity = Gravity.RIGHT;
        ctaTxtv.setLayoutParams(ctaTxtvLP);
        ctaTxtv.setMinWidth(DisplayUtil.dpToPx(context, 111));
        ctaTxtv.setGravity(Gravity.CENTER);
        ctaTxtv.setId(R.id.cta_txtv);
        rootView.addView(ctaTxtv);

        return rootView;
    }

    /**
     * Every card gets the same listener instance, which receives only the clicked card root;
     * position must be a valid index into items.
     */
    public void bindItem(@NonNull AdViewHolder holder, int position) {
        if (holder instanceof AdViewHolder) {
            holder.itemView.setOnClickListener(clickListener);
            holder.bind(items.get(position));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AdViewHolder holder, int position) {
        bindItem(holder, position);

    }

    /**
     * Only replaces the list reference; no change notification is sent from here.
     */
    public void setItems(List<AdItem> items) {
        this.items = items;
    }
}
