// Stand-in for Android-PickerView (com.contrarywind): the interface its option pickers read an
// item's text through.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
