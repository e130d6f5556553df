package ol.quoridor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * Base for everything held in Space. Subclasses override draw and the touch hooks, which do
 * nothing here.
 */
public class Object {

	Rect bounds = new Rect();
	Bitmap bitmap;
	
	/**
	 * Shared by every object, so the color and alpha left by one draw carry into the next.
	 */
	static Paint paint = new Paint();

	public Object(int x, int y, int w, int h, Bitmap bitmap) {
		// Width and height become the right and bottom edges: (10, 10, 20, 20) gives right 30,
		// bottom 30.
		bounds.set(x, y, x+w, y+h);
		this.bitmap = bitmap;
	}
	
	public Rect getBounds() {
		return bounds;
	}
	
	public void setBounds(Rect bounds) {
		// Keeps the given Rect itself, not a copy.
		this.bounds = bounds;
	}
	
	public Bitmap getBitmap() {
		return bitmap;
	}
	
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
	
	/**
	 * Este método simula o Update, ele é invocado a cada frame e atualizar os
	 * dados do objeto .
	 * 
	 */
	public void update() {
	}

	/**
	 * Este método simula o draw, ele é invocado a cada frame e é responsável
	 * por desenhar o objeto na tela.
	 * 
	 * @param canvas
	 *            O objeto canvas dá acesso aos métodos de desenho
	 *            gráfico.
	 */
	public void draw(Canvas canvas) {
		paint.setColor(Color.WHITE);
		// The text baseline sits at bounds.top, so the text appears just above the rectangle.
		canvas.drawText("delta time: " + Time.delta, bounds.left, bounds.top,
				paint);
		
		// Escreve o fps
		canvas.drawText("fps: " + Time.fps, bounds.left, bounds.top+20, paint);
		if (bitmap !=null)
			canvas.drawBitmap(bitmap, bounds.left, bounds.top, paint);		
	}
	
	/**
	 * Este metodo sera alterado nas classes filhas
	 * 
	 */
	public void onTouchDown(MotionEvent event) {
	}

	/**
	 * Este metodo sera alterado nas classes filhas
	 * 
	 */
	public void onTouchMove(MotionEvent event) {
	}

	/**
	 * Este metodo sera alterado nas classes filhas
	 * 
	 */
	public void onTouchUp(MotionEvent event) {
	}
}
