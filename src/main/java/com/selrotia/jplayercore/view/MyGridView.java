/*
 * GridView that passes a selection request on only once per arming and only for position 0, and
 * strips the background of a remembered item on key presses. mIsSelect starts true and is re-armed
 * through setSelectable; lastView and isBottom are set from outside.
 */
package com.selrotia.jplayercore.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.selrotia.jplayercore.Util.MyLog;
import com.selrotia.jplayercore.application.R;

public class MyGridView extends GridView {
	private boolean mIsSelect = true;
	private final String TAG = "MyGridView";
	
	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context) {
		super(context);
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
	}

	@Override
	public void setSelection(int position) {
		// Any call uses up the one-shot flag even when position is not 0, so a call for 5 is
		// dropped and a later call for 0 is ignored until setSelectable(true).
		if (mIsSelect) {
			mIsSelect = false;
			if (position==0) {
				MyLog.log(TAG, "setSelection  position : " + position);
				super.setSelection(position);
			}
		}
	}

	public void setSelectable(boolean isSelect) {
		mIsSelect = isSelect;
	}
	
	@Override
	protected void onFocusChanged(final boolean gainFocus, final int direction,
			final Rect previouslyFocusedRect) {
		MyLog.log(TAG, "onFocusChanged");
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
	}

	private View lastView;

	public void setLastView(View lastView) {
		this.lastView = lastView;
	}
	public  boolean isBottom;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		MyLog.log(TAG, "onKeyDown");
		// The remembered view's image_layout loses its background on any key but ENTER unless
		// isBottom is set; the event still reaches GridView.
		if (lastView != null&&!isBottom&&keyCode!=KeyEvent.KEYCODE_ENTER) {
			lastView.findViewById(R.id.image_layout).setBackgroundDrawable(null);
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
