/*
 * Supplies the text a picker wheel shows for a data item.
 */
package com.solnevex.library.widget.date.interfaces;

/**
 * des:对接口的数据提供者
 */

public interface IPickerViewData {

   String getPickerViewText();

}
