package ol.quoridor;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** The app launched as a device would, driven by touches and drawn frame by frame. */
class Screen {

	final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	final RelativeLayout layout = activity.findViewById(R.id.mainLayout);
	final MainView view = (MainView) layout.getChildAt(0);

	/** Launches the app, waits for the human's turn and taps the title away. */
	static Screen started() throws InterruptedException {
		Screen screen = new Screen();
		screen.frame();
		waitFor(() -> Tabuleiro.isUserInput);
		screen.tapCell(0, 0);
		return screen;
	}

	/** Draws one frame and returns its text, a line each. */
	String frame() {
		Canvas canvas = new Canvas(Bitmap.createBitmap(400, 700, Bitmap.Config.ARGB_8888));
		view.draw(canvas);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
			text.append(shadowOf(canvas).getDrawnTextEvent(i).text).append('\n');
		}
		return text.toString();
	}

	void touch(int action, int x, int y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	/** Taps the cell at column col, row row of the board. */
	void tapCell(int col, int row) {
		tap(25 + col * 30 + 15, 120 + row * 30 + 15);
	}

	void drag(int fromX, int fromY, int toX, int toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		touch(MotionEvent.ACTION_MOVE, toX, toY);
		frame();
		touch(MotionEvent.ACTION_UP, toX, toY);
		frame();
	}

	/** Polls, a bounded number of times, for the engine thread to reach a state. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		if (!condition.getAsBoolean()) {
			throw new AssertionError("timed out");
		}
	}
}
