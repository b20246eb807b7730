package mo.series60;

import app.language.LanguageMenu;

import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

public class GameScreen extends FullCanvas implements Runnable {

	private TopGun2 midlet;
	private LanguageMenu languageMenu;

	public GameScreen(TopGun2 midlet) {
		this.midlet = midlet;
	}

	// open the game with the language menu, driven by the game thread
	public void startGame() {
		languageMenu = new LanguageMenu();
		Display.getDisplay(midlet).setCurrent(languageMenu);
		new Thread(this).start();
	}

	public void run() {
		int action = 0;
		// pollKeys gives 0 until a choice is made, checked every 50 ms; then 1 shows this screen
		// and any other value destroys the MIDlet.
		while (action == 0) {
			action = languageMenu.pollKeys();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
		}

		if (action == 1) {
			// language loaded: the game goes on in it
			Display.getDisplay(midlet).setCurrent(this);
			repaint();
		} else {
			midlet.destroyApp(true);
		}
	}

	// draw the loaded language strings, one a line, as many as fit
	public void paint(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0xffffff);
		int lineHeight = g.getFont().getHeight();
		// Stops at the first null string or at a line that would end below the screen: 16-pixel
		// lines on 208 pixels fit 13.
		for (int i = 0; i < LanguageMenu.langStrings.length && LanguageMenu.langStrings[i] != null
				&& (i + 1) * lineHeight <= getHeight(); i++) {
			g.drawString(LanguageMenu.langStrings[i], 0, i * lineHeight, Graphics.TOP|Graphics.LEFT);
		}
	}
}
