/*
 * Draws two frames 20 ms apart and parses the delta time from the second. The bounds, at least
 * 20,000,000 and under 10,000,000,000, read it as nanoseconds, so between 20 ms and 10 s.
 */
package ol.quoridor;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameTimingTest {

	@Test
	public void theSecondFrameShowsTheMeasuredDelta() throws InterruptedException {
		Screen screen = new Screen();
		screen.frame();
		Thread.sleep(20);
		String drawn = screen.frame();
		long delta = Long.parseLong(drawn.replaceAll("(?s).*delta time: (\\d+).*", "$1"));
		assertTrue(delta >= 20000000L && delta < 10000000000L);
		assertTrue(drawn.contains("fps: "));
	}
}
