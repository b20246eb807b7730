/*
 * MIDlet entry point that shows a single game screen, starts its game on the first activation
 * only, and drops the screen on destroy.
 */
package mo.series60;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class TopGun2 extends MIDlet {
	
	private GameScreen screen;
	private boolean firstStart = true;
	
	public TopGun2() {
		screen = new GameScreen(this);
	}
	
	public void startApp() {
		Display.getDisplay(this).setCurrent(screen);
	
		// startApp also runs again after a pause, so this flag keeps startGame to one call.
		if(firstStart) {
			firstStart = false;
			screen.startGame();
		}
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
		screen = null;
		System.gc();
		notifyDestroyed();
	}
	
}
