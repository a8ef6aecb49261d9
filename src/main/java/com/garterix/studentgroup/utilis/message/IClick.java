/*
 * Click listener that passes the Integer position stored in the view's tag to listViewItemClick.
 */
package com.garterix.studentgroup.utilis.message;

import android.view.View;

public abstract class IClick implements View.OnClickListener {
	public abstract void listViewItemClick(int position, View v);

	@Override
	public void onClick(View v) {
		listViewItemClick((Integer) v.getTag(), v);
	}
}
