/*
 * Stand-in for Android-PickerView's IPickerViewData (com.bigkoo.pickerview.model): an option
 * that gives the text the picker shows for it.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
