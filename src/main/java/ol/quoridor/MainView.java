package ol.quoridor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

public class MainView extends View {

	private Space space = new Space();	
	
	public MainView(Context context){
		super(context);
		
		// It has no bitmap, so it only draws the delta time and fps text near 10,10.
		Object player = new Object(10, 10, 20, 20, null);	
		Bitmap tabcelimg = BitmapFactory.decodeResource(getResources(), R.drawable.quoridor_cel);
		Bitmap backgroundimg = BitmapFactory.decodeResource(getResources(), R.drawable.background);
		Bitmap quoridorTituloImg = BitmapFactory.decodeResource(getResources(), R.drawable.titulo_quoridor);
		Tabuleiro tabuleiro = new Tabuleiro(0, 0, 250, 250, tabcelimg,backgroundimg,quoridorTituloImg);
		ParedeHorizontal paredeHor01 = new ParedeHorizontal(20, 420, 50, 50,tabuleiro);
		ParedeVertical paredeVert01 = new ParedeVertical(90, 420, 50, 50,tabuleiro);
				
		// List order is both draw order and touch priority: later objects paint over earlier ones,
		// and the first one hit takes the touch.
		space.getObjects().add(player);
		space.getObjects().add(tabuleiro);
		space.getObjects().add(paredeHor01);
		space.getObjects().add(paredeVert01);
	}
	
	/** Instante (em nanossegundos) em que o último quadro começou*/
	private long startTime = -1;
	
	/** Variável contadora de fps*/
	private int fps;
	
	/** Variável contadora de tempo para adicionar o fps a cada segundo*/
	private long fpsTime;
	
	
	@Override
	protected void onDraw(Canvas canvas) {		
					
		// DeltaTime em nanossegundos
		if (startTime > 0) {
			// Skipped on the first frame, while startTime is still -1, so no interval measured
			// from zero is recorded.
			Time.delta = System.nanoTime() - startTime;
		}
		startTime = System.nanoTime();
		
		// 1000000000ns = 1 segundo
		// mantendo o fps atualizado
		fpsTime += Time.delta;
		// Publishes the frame count once more than a second has built up. Resetting to 0 drops the
		// time past the second.
		if (fpsTime > 1000000000) {
			fpsTime = 0;
			Time.fps = fps;
			fps = 0;
		}		
		
		space.update();
		space.draw(canvas);

		// Atualiza o fps
		fps++;
		
		// Força um novo quadro (Frame/Update)
		invalidate();

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Atualiza as posições
		Touch.x = (int) event.getX();
		Touch.y = (int) event.getY();
		// Any other action, such as UP or CANCEL, ends the touch.
		Touch.isTouching = event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_MOVE;
		
		space.onTouchEvent(event);
		// Returning true keeps this view receiving the MOVE and UP that follow a DOWN.
		return true;
	}

	
}
