// Stand-in for the picker library's OptionsPickerView: its Builder and select listener; the picker itself is the class a.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

public class OptionsPickerView<T> extends a_2<T> {
    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.listener, builder.layoutRes, builder.customListener, builder.isDialog);
    }

    public interface b {
        void a(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final b listener;
        private int layoutRes;
        private com.bigkoo.pickerview.b.a customListener;
        private boolean isDialog;

        public Builder(Context context, b listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder a(int layoutRes, com.bigkoo.pickerview.b.a customListener) {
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
