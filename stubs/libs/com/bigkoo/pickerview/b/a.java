// Stand-in for the picker library's custom-layout listener (named b.a by the callers): gets the inflated custom layout to wire its buttons.
package com.bigkoo.pickerview.b;

import android.view.View;

public interface a {
    void a(View v);
}
