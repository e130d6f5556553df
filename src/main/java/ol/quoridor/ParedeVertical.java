/*
 * A draggable vertical wall handle that draws itself as a bar with a faint shadow. Touches go to
 * the shared board only while it accepts input and the title is hidden. A press starts a wall move
 * with orientation 2, which tells it apart from the horizontal wall's 1. Moves are forwarded, and
 * a release hands the touch over before ending the move.
 */
package ol.quoridor;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

public class ParedeVertical extends Object {

	public ParedeVertical(int x, int y, int w, int h, Tabuleiro tabuleiro) {
		super(x, y, w, h, null);
		this.tabuleiro = tabuleiro;
	}

	private Tabuleiro tabuleiro;

	@Override
	public void draw(Canvas canvas) {

		// Pinta uma linha preta no centro da parede
		paint.setColor(Color.BLACK);
		// The bar is 6 px wide, starts half of Tabuleiro.size right of the left edge and spans the
		// full height; the shadow is offset 3 px right and down.
		canvas.drawRect(bounds.left + Tabuleiro.size / 2, bounds.top,
				bounds.left + 6
				+ Tabuleiro.size / 2, bounds.bottom, paint);
		paint.setAlpha(40);
		canvas.drawRect(bounds.left + Tabuleiro.size / 2 + 3,
				bounds.top + 3, bounds.left + 6
						+ Tabuleiro.size / 2 + 3, bounds.bottom+3 , paint);
		
		
		// Restores full opacity on the static paint shared by all objects, since alpha 40 would
		// otherwise carry into later draws.
		paint.setAlpha(255);
	}

	@Override
	public void onTouchDown(MotionEvent event) {
		if(Tabuleiro.isUserInput && ! Tabuleiro.showTitle){
			tabuleiro.setMovendoParede(true);
			tabuleiro.setParedeSentido(2);
		}
	}

	@Override
	public void onTouchMove(MotionEvent event) {
		if(Tabuleiro.isUserInput&& ! Tabuleiro.showTitle)
		tabuleiro.onTouchMove(event);
	}

	@Override
	public void onTouchUp(MotionEvent event) {
		if(Tabuleiro.isUserInput&& ! Tabuleiro.showTitle){
			// The release is handled before the move flag is cleared, so the board still sees a
			// wall being moved.
			tabuleiro.onTouchUp(event);
			tabuleiro.setMovendoParede(false);
		}
	}

}
