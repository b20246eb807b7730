/*
 * Drives LanguageMenu directly on the emulated device. Key presses are queued with keyPressed and
 * take effect only on pollKeys, which returns 0 while nothing is decided and 1 once a language is
 * loaded into the shared langStrings table. A scroll advances only as paint is called on an
 * offscreen image, so the tests paint until the movement flags clear. The menu's state sits in
 * static fields, and setUp resets them before each test.
 */
package app.language;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.NoMidletDevice;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class LanguageMenuTest {

	private LanguageMenu menu;
	private Image screen;

	@Before
	public void setUp() {
		NoMidletDevice.install();
		// selectedIndex and langStrings are static, so each test starts on the first entry with an
		// empty table of 104 entries; the load tests read entry 103.
		LanguageMenu.selectedIndex = 0;
		LanguageMenu.langStrings = new String[104];
		menu = new LanguageMenu();
		// Paints land on this image, both to drive scrolling and to supply the pixels that the
		// soft key test compares.
		screen = Image.createImage(menu.getWidth(), menu.getHeight());
	}

	// press a key, poll it, and paint until the scroll is over
	private int pressAndScroll(int keyCode) {
		menu.keyPressed(keyCode);
		int action = menu.pollKeys();
		// The cap of 100 paints stops a scroll that never settles from hanging the test. The four
		// flags cover a step either way and a wrap past either end.
		for (int i = 0; i < 100 && (menu.movingUp || menu.movingDown || menu.wrappingToFirst || menu.wrappingToLast); i++) {
			menu.paint(screen.getGraphics());
		}
		return action;
	}

	@Test
	public void upAndDownMoveTheChoiceAndWrapAtEitherEnd() {
		// A move returns 0, because only a load reports 1.
		assertEquals(0, pressAndScroll(menu.getKeyCode(Canvas.DOWN)));
		assertEquals(1, LanguageMenu.selectedIndex);
		// KEY_NUM2 acts as up and KEY_NUM8 as down, alongside the game keys.
		pressAndScroll(Canvas.KEY_NUM2);
		assertEquals(0, LanguageMenu.selectedIndex);

		pressAndScroll(menu.getKeyCode(Canvas.UP));
		// Up from entry 0 wraps to the last entry, 4, and down from there wraps back to 0.
		assertEquals(4, LanguageMenu.selectedIndex);
		pressAndScroll(Canvas.KEY_NUM8);
		assertEquals(0, LanguageMenu.selectedIndex);
	}

	@Test
	public void aKeyPressedWhileScrollingIsNotTaken() {
		menu.keyPressed(Canvas.KEY_NUM8);
		menu.pollKeys();
		// KEY_NUM8 started a scroll and paint was never called, so the 5 pressed in the meantime
		// is not taken and nothing is loaded.
		menu.keyPressed(Canvas.KEY_NUM5);
		assertEquals(0, menu.pollKeys());
		assertNull(LanguageMenu.langStrings[0]);
	}

	@Test
	public void fireAndFiveLoadTheHighlightedLanguage() {
		LanguageMenu.selectedIndex = 3;
		menu.keyPressed(Canvas.KEY_NUM5);
		assertEquals(1, menu.pollKeys());
		// Strings are numbered from 1, so entry 0 reads "Deutsch 1" and entry 103 reads "Deutsch
		// 104".
		assertEquals("Deutsch 1", LanguageMenu.langStrings[0]);
		assertEquals("Deutsch 104", LanguageMenu.langStrings[103]);

		LanguageMenu.selectedIndex = 1;
		menu.keyPressed(menu.getKeyCode(Canvas.FIRE));
		assertEquals(1, menu.pollKeys());
		assertEquals("Fran\u00e7ais 1", LanguageMenu.langStrings[0]);
	}

	@Test
	public void aHiddenMenuTakesNoKeyUntilShown() {
		menu.hideNotify();
		// While the menu is hidden the press is held, and the first poll after showNotify loads
		// the language.
		menu.keyPressed(menu.leftSoftKey);
		assertEquals(0, menu.pollKeys());
		menu.showNotify();
		assertEquals(1, menu.pollKeys());
	}

	@Test
	public void anIndexWithNoFileLoadsEnglish() {
		// Index 7 lies past the last entry, 4, and the load falls back to English.
		menu.loadLanguage(7);
		assertEquals("English 1", LanguageMenu.langStrings[0]);
	}

	@Test
	public void theSoftKeyLabelsFollowTheHighlightedLanguage() {
		LanguageMenu.selectedIndex = 4;
		menu.paint(screen.getGraphics());

		Image expected = Image.createImage(menu.getWidth(), menu.getHeight());
		Graphics g = expected.getGraphics();
		// The expected image redraws the menu's bottom bar by hand: large system font, white on
		// black, with the labels for index 4 inset one pixel from the bottom corners.
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE));
		g.setColor(0x000000);
		g.fillRect(0, 0, menu.getWidth(), menu.getHeight());
		g.setColor(0xffffff);
		g.drawString("Selec.", 1, menu.getHeight() - 1, Graphics.BOTTOM|Graphics.LEFT);
		g.drawString("Salir", menu.getWidth() - 1, menu.getHeight() - 1, Graphics.BOTTOM|Graphics.RIGHT);

		// the bottom line, left and right of the arrow at its centre
		int width = menu.getWidth() / 2 - 10;
		int height = g.getFont().getHeight();
		int y = menu.getHeight() - height;
		// The loop runs twice, at x = 0 and at x = getWidth() - width. On a screen 176 wide, for
		// example, width is 78 and the strips start at 0 and 98, which leaves the 20 pixels around
		// the centre arrow out of the comparison.
		for (int x = 0; x <= menu.getWidth() - width; x += menu.getWidth() - width) {
			int[] want = new int[width * height];
			int[] got = new int[width * height];
			expected.getRGB(want, 0, width, x, y, width, height);
			screen.getRGB(got, 0, width, x, y, width, height);
			assertArrayEquals(want, got);
		}
	}
}
