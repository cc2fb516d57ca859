// Stand-in for the picker library's options picker view under the name a_2 that some callers use.
package com.bigkoo.pickerview;

import android.content.Context;

public class a_2<T> extends a<T> {
    a_2(Context context, OptionsPickerView.b selectListener, int layoutRes, com.bigkoo.pickerview.b.a customListener, boolean isDialog) {
        super(context, selectListener, layoutRes, customListener, isDialog);
    }
}
