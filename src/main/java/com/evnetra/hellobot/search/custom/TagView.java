/*
 * Arranges clickable text tags in wrapping rows inside a vertical layout, starting a new row when
 * the next tag's estimated width would exceed the space left. setTags clears old rows and builds
 * each tag as a styled single-line TextView. It tracks the remaining width as tags are added. The
 * rows list mirrors the row views added to this layout, so the last row can be reused. Clicking a
 * tag reports its name to the registered listener.
 */
package com.evnetra.hellobot.search.custom;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnetra.hellobot.R;

import app.common.util.ContextExtKt;
import resource.ResourceProvider;

import java.util.ArrayList;

public class TagView extends LinearLayout implements View.OnClickListener {
    /** Tag Click Listener */
    private TagClickListener tagClickListener;
    /** 설정 리소스 */
    private final Resources resources;
    /** rows */
    private final ArrayList<LinearLayout> rows = new ArrayList<>();
    /** 좌우 여백 */
    private final int horizontalPadding;
    /** 상하 여백 */
    private final int verticalPadding;
    /** 태그 패딩값 */
    private final int tagPadding;
    /** 태그 마진값 */
    private final int tagMargin;
    /** 태그 텍스트 크기 */
    private final float tagTextSize;
    /** 태그 텍스트 색상 */
    private final int tagTextColor;
    /** 태그를 출력할 여유 너비 값 */
    private final int availableWidth;

    public TagView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        resources = ResourceProvider.getInstance(context).getResources();
        horizontalPadding = resources.getDimensionPixelSize(R.dimen.search_tag_view_padding_horizontal);
        verticalPadding = resources.getDimensionPixelSize(R.dimen.search_tag_view_padding_vertical);
        tagPadding = resources.getDimensionPixelSize(R.dimen.search_issue_tag_padding);
        tagMargin = resources.getDimensionPixelSize(R.dimen.search_issue_tag_margin);
        tagTextSize = resources.getDimension(R.dimen.search_issue_tag_text_size);
        tagTextColor = androidx.core.content.ContextCompat.getColor(context,R.color.gray_800);
        // The screen width is used, not the measured view width, minus padding on both sides, so a
        // 1080 px screen with 48 px padding leaves 984 px.
        availableWidth = ContextExtKt.getScreenWidth(context) - horizontalPadding * 2;
        setOrientation(VERTICAL);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    /**
     * 태그 줄 추가
     *
     * @return 추가된 태그 줄
     */
    private LinearLayout addRow() {
        final LinearLayout row = new LinearLayout(getContext());
        // Each row spans the full width and is as tall as its tags.
        row.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(row);
        rows.add(row);
        return row;
    }

    /**
     * 태그 생성
     *
     * @param name 태그 이름
     * @return 생성된 태그
     */
    private TextView createTagView(final String name) {
        final TextView tagView = new TextView(getContext());
        tagView.setText(name);
        tagView.setTextColor(tagTextColor);
        // Pixel units are used because getDimension already returned pixels, so the size is not
        // scaled twice.
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
        tagView.setPadding(tagPadding, tagPadding, tagPadding, tagPadding);
        tagView.setBackgroundResource(R.drawable.search_tag_selector);
        tagView.setSingleLine(true);
        LayoutParams tagParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
        tagParams.setMargins(tagMargin, tagMargin, tagMargin, tagMargin);
        tagView.setLayoutParams(tagParams);
        // The name is stored as the view tag so onClick can read it back.
        tagView.setTag(name);
        tagView.setOnClickListener(this);
        return tagView;
    }

    /**
     * 태그 출력 줄 구하기
     *
     * @return 태그 줄
     */
    private LinearLayout getRow() {
        if (rows.isEmpty()) {
            return addRow();
        }

        // New tags go into the most recent row.
        return rows.get(rows.size() - 1);
    }

    /** 태그 모두 삭제 */
    public void clearTags() {
        for (LinearLayout row : rows) {
            row.removeAllViews();
        }
        // Clearing the list together with the child views keeps rows in step with what is shown.
        rows.clear();
        removeAllViews();
    }

    @Override
    public void onClick(final View v) {
        // Clicks are ignored when no listener is set or the view's tag is not a String.
        if (tagClickListener == null || !String.class.isInstance(v.getTag())) {
            return;
        }
        final String name = (String) v.getTag();
        tagClickListener.onTagClick(name);
    }

    /**
     * 태그 클릭 리스너 설정
     *
     * @param tagClickListener 태그 클릭 리스너
     */
    public void setTagClickListener(final TagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    /**
     * 태그 리스트 등록
     *
     * @param tags {@link ArrayList<String>}
     */
    public void setTags(final ArrayList<String> tags) {
        // A null list leaves the current tags in place, while an empty list clears them all.
        if (tags == null) {
            return;
        }

        clearTags();
        float remainedSize = availableWidth;

        for (String tag : tags) {
            TextView tagView = createTagView(tag);
            // The view is created first so the measurement uses its paint with the tag text size
            // already set.
            float textLength = tagView.getPaint().measureText(tag);
            // Text 100 px wide with 12 px padding and 4 px margin needs 100 + 24 + 8 = 132 px.
            float tagSize = textLength + tagPadding * 2 + tagMargin * 2;
            remainedSize -= tagSize;
            LinearLayout row;
            // On overflow, the tag starts a new row and its size is charged against a fresh full
            // width. A tag wider than the whole width leaves the budget negative, so the next tag
            // also starts a new row.
            if (remainedSize < 0) {
                remainedSize = availableWidth;
                remainedSize -= tagSize;
                row = addRow();
            } else {
                // For the first tag, getRow creates the first row.
                row = getRow();
            }

            row.addView(tagView);
        }
    }

    /** 태그 클릭 리스너 인터페이스 */
    public interface TagClickListener {
        /**
         * 태그 클릭 이벤트 처리
         *
         * @param tag 태그 이름
         */
        void onTagClick(final String tag);
    }
}
