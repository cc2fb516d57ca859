// Stand-in for the index bar widget: a column of index letters; touching a letter scrolls the list to the first entry with that letter.
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/**
 * Draws the index letters in equal rows and, on each touch, scrolls the layout manager to the
 * first entry whose tag matches the touched letter, with the header count added to its position.
 * DataHelper fills each entry's pinyin and tag before that.
 */
public class IndexBar extends View {
    private static final List<String> ALL_LETTERS = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DataHelper dataHelper = new DataHelper();
    private List<String> indexes = ALL_LETTERS;
    private boolean needRealIndex;
    private LinearLayoutManager layoutManager;
    private int headerViewCount;
    private List<? extends BaseIndexPinyinBean> sourceDatas;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF666666);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** True shows only the letters that the entries have; false shows A to Z and #. */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        computeIndexes();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /** The number of list rows before the first entry that are not entries themselves. */
    public IndexBar setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    /** The entries in list order; entries without a pinyin get one. */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        this.sourceDatas = sourceDatas;
        dataHelper.fill(sourceDatas);
        computeIndexes();
        return this;
    }

    public DataHelper getDataHelper() {
        return dataHelper;
    }

    private void computeIndexes() {
        if (needRealIndex && sourceDatas != null) {
            LinkedHashSet<String> tags = new LinkedHashSet<String>();
            for (BaseIndexPinyinBean item : sourceDatas) {
                if (item.getBaseIndexTag() != null && !item.getBaseIndexTag().isEmpty()) tags.add(item.getBaseIndexTag());
            }
            indexes = new ArrayList<String>(tags);
        } else {
            indexes = ALL_LETTERS;
        }
        invalidate();
    }

    private float rowHeight() {
        return indexes.isEmpty() ? 0 : (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexes.size();
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        float row = rowHeight();
        float maxSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics());
        paint.setTextSize(Math.min(row * 0.8f, maxSize));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < indexes.size(); i++) {
            float centerY = getPaddingTop() + row * i + row / 2;
            canvas.drawText(indexes.get(i), getWidth() / 2f, centerY - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            setBackgroundColor(0x33000000);
            float row = rowHeight();
            if (row > 0) {
                int index = Math.max(0, Math.min(indexes.size() - 1, (int) ((event.getY() - getPaddingTop()) / row)));
                scrollToTag(indexes.get(index));
            }
        } else {
            setBackgroundColor(Color.TRANSPARENT);
        }
        return true;
    }

    private void scrollToTag(String tag) {
        if (layoutManager == null || sourceDatas == null) return;
        for (int i = 0; i < sourceDatas.size(); i++) {
            if (tag.equals(sourceDatas.get(i).getBaseIndexTag())) {
                layoutManager.scrollToPositionWithOffset(i + headerViewCount, 0);
                return;
            }
        }
    }

    /** Gives entries their pinyin and index letter, and sorts them by letter. */
    public static class DataHelper {
        private static Object transliterator;

        private static final Comparator<BaseIndexPinyinBean> ORDER = new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean left, BaseIndexPinyinBean right) {
                String l = orEmpty(left.getBaseIndexTag()), r = orEmpty(right.getBaseIndexTag());
                if (!l.equals(r)) return "#".equals(l) ? 1 : "#".equals(r) ? -1 : l.compareTo(r);
                return orEmpty(left.getBaseIndexPinyin()).compareTo(orEmpty(right.getBaseIndexPinyin()));
            }
        };

        /** Fills the pinyin and letter of each entry, then sorts by letter (# last) and pinyin. */
        public <T extends BaseIndexPinyinBean> void sortSourceDatas(List<T> datas) {
            if (datas == null) return;
            for (BaseIndexPinyinBean item : datas) fillOne(item, true);
            Collections.sort(datas, ORDER);
        }

        void fill(List<? extends BaseIndexPinyinBean> datas) {
            if (datas == null) return;
            for (BaseIndexPinyinBean item : datas) fillOne(item, false);
        }

        private static void fillOne(BaseIndexPinyinBean item, boolean again) {
            if (!item.isNeedToPinyin() || (!again && item.getBaseIndexPinyin() != null)) return;
            String pinyin = pinyin(item.getTarget());
            item.setBaseIndexPinyin(pinyin);
            char first = pinyin.isEmpty() ? '#' : pinyin.charAt(0);
            item.setBaseIndexTag(first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
        }

        private static String orEmpty(String text) {
            return text == null ? "" : text;
        }

        private static String pinyin(String text) {
            if (text == null) return "";
            String latin = text;
            // Android offers ICU's Transliterator only from API 29. Below that, the text is just
            // stripped of whitespace and upper-cased, so Chinese targets keep their characters and
            // fall under "#". The library's helper converts them to pinyin on every API level.
            if (Build.VERSION.SDK_INT >= 29) {
                if (transliterator == null) transliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
                latin = ((android.icu.text.Transliterator) transliterator).transliterate(text);
            }
            return latin.replaceAll("\\s+", "").toUpperCase(Locale.US);
        }
    }
}
