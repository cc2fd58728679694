/*
 * Data-binding adapters that let layout XML load images through Glide, set text and visibility,
 * run an animated lock icon and attach text watchers. The binding framework picks each static
 * method by its attribute names and calls it again whenever a bound value changes, so calls can
 * repeat on the same view. The rounded loader resizes the bitmap and wraps it itself instead of
 * letting Glide draw it. The chatbot status adapter hands over to the chatroom one when no
 * reservation string is set.
 */
package com.evnetra.hellobot.utils.databinding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.utils.custom.ClearEditText;
import com.evnetra.hellobot.utils.custom.RoundCornersDrawable;

public class BindingAdapter {
    /**
     * 이미지 로딩을 담당하는 메서드
     * @param imageView: 이미지를 보여줄 이미지뷰
     * @param imageUrl: 이미지 주소
     * */
    @androidx.databinding.BindingAdapter("imageUrl")
    public static void loadImage(ImageView imageView, String imageUrl) {
        // Glide is given the application context, so the request is not tied to an Activity's
        // lifecycle.
        Glide.with(imageView.getContext().getApplicationContext()).load(imageUrl).into(imageView);
    }

    @androidx.databinding.BindingAdapter({"roundedImageUrl", "imageHeight", "cornerRadius", "isHandleVersion"})
    public static void loadRoundedImage(ImageView imageView, String imageUrl, float imageHeight, float radius, boolean isHandleVersion) {
        // All four attributes must be set on the same view for this adapter to be chosen; a null
        // URL returns here without clearing the previous image.
        if (imageUrl == null || imageView == null || imageView.getContext() == null) return;

        Context context = imageView.getContext();

        // KITKAT 이후 버전에서 isHandleVersion이면 둥근 모서리 없이 그대로 로딩
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT && isHandleVersion) {
            Glide.with(context.getApplicationContext()).load(imageUrl).into(imageView);
        } else {
            // Loads as a bitmap so the callback can resize it and wrap it in a
            // RoundCornersDrawable with the given radius.
            Glide.with(context.getApplicationContext()).asBitmap().load(imageUrl).into(new BitmapImageViewTarget(imageView) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                    int width = resource.getWidth();
                    float height = resource.getHeight();

                    // 높이가 imageHeight보다 크면 비율을 유지하며 축소
                    Bitmap scaledBitmap = height > imageHeight
                            ? Bitmap.createScaledBitmap(resource, (int) (width * imageHeight / height), (int) imageHeight, true)
                            : resource;
                    // The target is bound to the view, so a new load into a recycled view
                    // replaces the earlier request.
                    RoundCornersDrawable roundCornersDrawable = new RoundCornersDrawable(scaledBitmap, radius, 0, false);
                    imageView.setImageDrawable(roundCornersDrawable);
                }
            });
        }
    }

    /**
     * 이미지 로딩을 담당하는 메서드
     * @param imageView: 이미지를 보여줄 이미지뷰
     * @param imageId: drawable의 id값
     * */
    @androidx.databinding.BindingAdapter("imageResource")
    public static void loadImage(ImageView imageView, int imageId) {
        Glide.with(imageView.getContext().getApplicationContext()).load(imageId).into(imageView);
    }

    /**
     * 텍스트 로딩을 담당하는 메서드
     * @param textView : 텍스트를 보여줄 텍스트뷰
     * @param stringId : strings.xml에 있는 String의 id값
     * */
    @androidx.databinding.BindingAdapter("stringResource")
    public static void loadText(TextView textView, int stringId) {
        textView.setText(stringId);
    }

    /**
     * 화면 가시성을 담당하는 메서드
     * @param view : 사라질 혹은 나타날 View
     * @param isVisible : 가시성 (false면 보이지 않음)
     */
    @androidx.databinding.BindingAdapter("visibility")
    public static void setVisibility(View view, boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden view gives up its layout space.
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @androidx.databinding.BindingAdapter("isChatroomOpen")
    public static void setChatroomOpenStatus(ImageView view, boolean isChatroomOpen) {
        if (view == null || view.getContext() == null) return;
        // An open chatroom hides the lock icon entirely.
        if (isChatroomOpen) {
            view.setVisibility(View.GONE);
            return;
        }
        Context context = view.getContext();
        Drawable imageDrawable;
        // Reusing the drawable already on the view keeps a running animation in place; only an
        // empty view gets the animated_lock resource.
        if (view.getDrawable() == null) {
            imageDrawable = ContextCompat.getDrawable(context, R.drawable.animated_lock);
        } else {
            imageDrawable = view.getDrawable();
        }

        // A drawable that is not frame-based returns before visibility is set, so the view keeps
        // whatever visibility it had.
        if (!AnimationDrawable.class.isInstance(imageDrawable)) return;

        AnimationDrawable animation = (AnimationDrawable) imageDrawable;
        // Starting only when not running avoids restarting from the first frame on each rebind.
        if (!animation.isRunning()) {
            view.setImageDrawable(animation);
            animation.start();
        }
        view.setVisibility(View.VISIBLE);
    }

    @androidx.databinding.BindingAdapter({"chatbotReserveDday", "isChatbotOpen"})
    public static void setChatbotOpenStatus(ImageView view, String chatbotReserveDday, boolean isChatbotOpen) {
        // Any non-null reservation string hides the icon whatever the open flag says.
        if (chatbotReserveDday != null) {
            view.setVisibility(View.GONE);
        } else {
            setChatroomOpenStatus(view, isChatbotOpen);
        }
    }

    @androidx.databinding.BindingAdapter("addTextWatcher")
    public static void bindEditText(ClearEditText editText, TextWatcher textWatcher) {
        // Each call adds this watcher on top of any already attached; none is removed here.
        if (editText != null && textWatcher != null) {
            editText.addTextChangedListener(textWatcher);
        }
    }
}
