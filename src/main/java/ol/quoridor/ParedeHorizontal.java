/*
 * A draggable horizontal wall handle that draws itself as a bar with a faint shadow. Touches go to
 * the shared board only while it accepts input and the title is hidden. A press starts a wall move
 * with orientation 1, and moves are forwarded. A release hands the touch to the board, then ends
 * the move.
 */
package ol.quoridor;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

public class ParedeHorizontal extends Object {

	public ParedeHorizontal(int x, int y, int w, int h, Tabuleiro tabuleiro) {
		super(x, y, w, h, null);
		this.tabuleiro = tabuleiro;
	}

	private Tabuleiro tabuleiro;

	@Override
	public void draw(Canvas canvas) {
		
		// Pinta uma linha preta no centro da parede
		paint.setColor(Color.BLACK);
		// The bar is 6 px tall and starts half of Tabuleiro.size below the top; the shadow repeats
		// it shifted 3 px right and down at alpha 40.
		canvas.drawRect(bounds.left, bounds.top+Tabuleiro.size/2,bounds.right, bounds.top+6+Tabuleiro.size/2, paint);
		paint.setAlpha(40);
		canvas.drawRect(bounds.left+3, bounds.top+Tabuleiro.size/2+3,
				bounds.right+3, bounds.top+6+Tabuleiro.size/2+3, paint);
		// paint is static and shared by every Object, so alpha goes back to 255 or later draws
		// come out faint.
		paint.setAlpha(255);
	}

	@Override
	public void onTouchDown(MotionEvent event) {
		if(Tabuleiro.isUserInput && ! Tabuleiro.showTitle){
			tabuleiro.setMovendoParede(true);
			tabuleiro.setParedeSentido(1);
		}
	}

	@Override
	public void onTouchMove(MotionEvent event) {
		if(Tabuleiro.isUserInput && ! Tabuleiro.showTitle)
			tabuleiro.onTouchMove(event);
	}

	@Override
	public void onTouchUp(MotionEvent event) {
		if(Tabuleiro.isUserInput && ! Tabuleiro.showTitle){
			// The board handles the release while the wall-move flag is still set, and only then
			// is it cleared.
			tabuleiro.onTouchUp(event);
			tabuleiro.setMovendoParede(false);
		}
	}

}
