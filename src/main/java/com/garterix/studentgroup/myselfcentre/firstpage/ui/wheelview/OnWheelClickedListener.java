package com.garterix.studentgroup.myselfcentre.firstpage.ui.wheelview;

/**
 * Interface define for a callback to be invoked when wheel item is clicked.
 */
public interface OnWheelClickedListener {
	/**
	 * Callback method to be invoked when an item in the wheel view is clicked.
	 * 
	 * @param wheel
	 *            the wheel view
	 * @param itemIndex
	 *            the item index
	 */
	void onItemClicked(WheelView wheel, int itemIndex);
}
