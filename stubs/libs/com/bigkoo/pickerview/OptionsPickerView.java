// Stand-in for the picker library's OptionsPickerView: a wheel of options under a custom layout, shown over the
// activity or in a dialog, with its Builder and select listener.
package com.bigkoo.pickerview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener selectListener;
    private final boolean isDialog;
    private final FrameLayout root;
    private final LinearLayout box;
    private final NumberPicker wheel;
    private List<?> items = Collections.emptyList();
    private OnDismissListener dismissListener;
    private Dialog dialog;

    private OptionsPickerView(Builder builder) {
        this.context = builder.context;
        this.selectListener = builder.listener;
        this.isDialog = builder.isDialog;
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        box.setClickable(true);
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        ViewGroup slot = box;
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, box, false);
            box.addView(custom);
            // A custom layout may hold a container with id "optionspicker" for the wheel.
            int slotId = context.getResources().getIdentifier("optionspicker", "id", context.getPackageName());
            View found = slotId == 0 ? null : custom.findViewById(slotId);
            if (found instanceof ViewGroup) slot = (ViewGroup) found;
            if (builder.customListener != null) builder.customListener.customLayout(custom);
        }
        slot.addView(wheel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(box, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Sets the options; an item shows its getPickerViewText() when it has one, else its toString(). */
    public void setPicker(List<?> options) {
        items = options == null ? Collections.emptyList() : options;
        String[] labels = new String[Math.max(items.size(), 1)];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
    }

    /** Hands the selected position to the select listener. */
    public void returnData() {
        // With one wheel, the second and third positions are always 0 here; the library reports
        // the current item of each of its up to three linked wheels.
        if (selectListener != null && !items.isEmpty()) selectListener.onOptionsSelect(wheel.getValue(), 0, 0, box);
    }

    public void show() {
        // The panel appears at once here, without the library's slide-in animation.
        if (root.getParent() != null) return;
        if (!isDialog && context instanceof Activity) {
            ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
            content.addView(root, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            dialog = new Dialog(context);
            dialog.setContentView(root);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    dismiss();
                }
            });
            dialog.show();
        }
    }

    public void dismiss() {
        ViewGroup parent = (ViewGroup) root.getParent();
        if (parent == null) return;
        // Removal and the dismiss listener happen at once here; the library first plays its
        // slide-out animation, then removes the view and calls the listener.
        parent.removeView(root);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (dismissListener != null) dismissListener.onDismiss(this);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    public interface OnDismissListener {
        void onDismiss(Object o);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private boolean isDialog;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        public Builder isDialog(boolean isDialog) {
            this.isDialog = isDialog;
            return this;
        }

        public OptionsPickerView<Object> build() {
            return new OptionsPickerView<Object>(this);
        }
    }
}
