/*
 * Tests MyGridView under Robolectric. setSelection is passed on only for a grid's first call, and
 * only when that call asks for position 0. A key press clears the background of the image_layout
 * child of the view given to setLastView, except for Enter, and for down while isBottom is true.
 */
package com.selrotia.jplayercore.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.selrotia.jplayercore.application.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyGridViewTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/** Lays the grid out, calls setSelection, and tells whether GridView took it (it asks for a layout). */
	private boolean applied(MyGridView grid, int position) {
		// measure and layout clear any pending layout request, so isLayoutRequested afterwards
		// shows only what setSelection did.
		grid.measure(0, 0);
		grid.layout(0, 0, 100, 100);
		grid.setSelection(position);
		return grid.isLayoutRequested();
	}

	@Test
	public void onlyTheFirstSelectionOfPositionZeroIsApplied() {
		MyGridView grid = new MyGridView(context);
		assertEquals(true, applied(grid, 0));
		assertEquals(false, applied(grid, 0));
		grid = new MyGridView(context);
		// A fresh grid whose first call asks for 1 ignores it, and a later 0 is ignored too.
		assertEquals(false, applied(grid, 1));
		assertEquals(false, applied(grid, 0));
	}

	private void press(MyGridView grid, int keyCode) {
		// Calls onKeyDown directly, without dispatching the event through the view tree.
		grid.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	@Test
	public void aKeyClearsTheLastImageBackgroundButEnterAndBottomLeaveIt() {
		MyGridView grid = new MyGridView(context);
		FrameLayout item = new FrameLayout(context);
		View image = new View(context);
		image.setId(R.id.image_layout);
		// Any background works; the checks only ask whether it is null.
		image.setBackgroundDrawable(new ColorDrawable(0xff00ff00));
		item.addView(image);
		grid.setLastView(item);

		press(grid, KeyEvent.KEYCODE_ENTER);
		assertNotNull(image.getBackground());
		// isBottom is set directly: with it true, down leaves the background, and with it false,
		// down clears it.
		grid.isBottom = true;
		press(grid, KeyEvent.KEYCODE_DPAD_DOWN);
		assertNotNull(image.getBackground());
		grid.isBottom = false;
		press(grid, KeyEvent.KEYCODE_DPAD_DOWN);
		assertNull(image.getBackground());
	}
}
