/*
 * Runs the whole MIDlet under MicroEmulator's Headless host and checks both ways out of the
 * opening language menu. The left soft key loads English and switches to GameScreen, and the right
 * soft key ends the MIDlet. Screens change on other threads, so each check polls for up to about
 * five seconds, 100 waits of 50 ms.
 */
package mo.series60;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import app.language.LanguageMenu;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class TopGun2Test {

	private TopGun2 midlet;

	// start the MIDlet as the host does; the game opens with the language menu
	private LanguageMenu startMenu() throws Exception {
		// selectedIndex is static; resetting it makes the left soft key load entry 0, English.
		LanguageMenu.selectedIndex = 0;
		Headless.main(new String[] {"--usesystemclassloader", "mo.series60.TopGun2"});
		midlet = (TopGun2) MIDletBridge.getCurrentMIDlet();
		return (LanguageMenu) waitForScreen(LanguageMenu.class);
	}

	private Displayable waitForScreen(Class<?> type) throws InterruptedException {
		// Whatever is current is returned once the wait runs out, so a timeout shows up when the
		// caller casts or checks the result.
		for (int i = 0; i < 100 && !type.isInstance(Display.getDisplay(midlet).getCurrent()); i++) {
			Thread.sleep(50);
		}
		return Display.getDisplay(midlet).getCurrent();
	}

	@Test
	public void leftSoftKeyLoadsTheLanguageAndShowsTheGameScreen() throws Exception {
		LanguageMenu menu = startMenu();
		menu.keyPressed(menu.leftSoftKey);
		assertTrue(waitForScreen(GameScreen.class) instanceof GameScreen);
		assertEquals("English 1", LanguageMenu.langStrings[0]);
		assertEquals("English 104", LanguageMenu.langStrings[103]);
	}

	@Test
	public void rightSoftKeyEndsTheMidlet() throws Exception {
		LanguageMenu menu = startMenu();
		menu.keyPressed(menu.rightSoftKey);
		// destroyApp is called on the game thread, so the test waits until MIDletBridge stops
		// reporting this MIDlet as current.
		for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == midlet; i++) {
			Thread.sleep(50);
		}
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}
}
