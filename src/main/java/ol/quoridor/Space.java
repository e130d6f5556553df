package ol.quoridor;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Esta classe representa o objeto "Espaço" onde os outros objetos serão
 * dispenhandos. Ela é responsável por repassar os eventos de Touch e por
 * chamar os métodos de Update e Draw.
 * 
 * 
 */
public class Space {

	/**
	 * Lista de todos objetos existentes no objeto Espaço
	 */
	private List<Object> objects = new ArrayList<Object>();

	/**
	 * Obtem a lista de objetos
	 */
	public List<Object> getObjects() {
		return objects;
	}

	/**
	 * É responsável por chamar os updates de cada objeto
	 */
	public void update() {
		// Adding or removing objects while this loop runs throws ConcurrentModificationException.
		for (Object obj : objects) {
			obj.update();
		}
	}

	/**
	 * É responsável por chamar os draws de cada objeto
	 */
	public void draw(Canvas canvas) {
		for (Object obj : objects) {
			obj.draw(canvas);
		}
	}

	/**
	 * Último objeto a receber o Touch
	 */
	private Object lastObj;

	/**
	 * Repassa o evento de Touch ao objeto tocado
	 */
	public boolean onTouchEvent(MotionEvent event) {

		// MOVE and UP go to the object that took the DOWN, even after the finger leaves it. If no
		// object took it, they are dropped.
		if (event.getAction() == MotionEvent.ACTION_MOVE && lastObj != null) {

			lastObj.onTouchMove(event);

		} else if (event.getAction() == MotionEvent.ACTION_UP
				&& lastObj != null) {
			lastObj.onTouchUp(event);
			lastObj = null;

		} else if (event.getAction() == MotionEvent.ACTION_DOWN
				&& lastObj == null) {
			// A DOWN is handled only while no object holds the touch, and only UP releases it. The
			// first match in list order wins.
			for (Object obj : objects) {
				// A reused Rect, so the object's own bounds stay unchanged.
				scratchRect.set(obj.getBounds());
				if (scratchRect.contains((int) event.getX(), (int) event.getY())) {
					lastObj = obj;
					obj.onTouchDown(event);
					break;
				}

			}
		}

		return true;
	}

	// Retângulo para auxiliar a obter a posição do toque no objeto
	private Rect scratchRect = new Rect();
}
