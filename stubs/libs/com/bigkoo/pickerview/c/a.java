// Stand-in for the picker library's item contract (named c.a by the callers): the text a wheel shows for an item.
package com.bigkoo.pickerview.c;

public interface a {
    String getPickerViewText();
}
