/*
 * Launches the activity and checks that the layout's second child is the banner ad view, added
 * after the board so it draws over it. Also checks that the first frame shows the start prompt and
 * ten walls per side.
 */
package ol.quoridor;

import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsWithTheBoardDrawnAndTheBannerOverIt() {
		Screen screen = new Screen();
		assertTrue(screen.layout.getChildAt(1) instanceof AdView);
		String drawn = screen.frame();
		System.out.println(drawn);
		assertTrue(drawn.contains("TAP TO START VS CPU"));
		assertTrue(drawn.contains("PLAYER wall left: 10"));
		assertTrue(drawn.contains("CPU wall left: 10"));
	}
}
