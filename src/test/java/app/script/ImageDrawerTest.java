/*
 * Checks ImageDrawer's cut-out drawing on a 30 x 20 sheet. The sheet's top row holds red, blue and
 * green 10 x 10 frames above white. Each test draws onto a black 60 x 40 screen and reads it back
 * pixel by pixel. anchorX 10 selects the blue frame. The tests cover clipping at the screen edges,
 * the polygon overlay and the mask, and the track that Transition takes from a scene.
 */
package app.script;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.NoMidletDevice;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class ImageDrawerTest {

	private static final int RED = 0xff0000, BLUE = 0x0000ff, GREEN = 0x00ff00, WHITE = 0xffffff, BLACK = 0;

	private ImageDrawer drawer;
	private FrameBounds frame;
	private Image screen;
	private Graphics g;

	@Before
	public void setUp() {
		NoMidletDevice.install();
		// a 30 x 20 sheet: red, blue and green frames above a white row
		Image sheet = Image.createImage(30, 20);
		Graphics sg = sheet.getGraphics();
		sg.setColor(WHITE);
		sg.fillRect(0, 0, 30, 20);
		sg.setColor(RED);
		sg.fillRect(0, 0, 10, 10);
		sg.setColor(BLUE);
		sg.fillRect(10, 0, 10, 10);
		sg.setColor(GREEN);
		sg.fillRect(20, 0, 10, 10);

		drawer = new ImageDrawer();
		drawer.setImage(sheet);
		frame = new FrameBounds();
		frame.width = 10;
		frame.height = 10;
		frame.anchorX = 10; // the blue frame

		screen = Image.createImage(60, 40);
		g = screen.getGraphics();
		g.setColor(BLACK);
		g.fillRect(0, 0, 60, 40);
	}

	private int pixel(int x, int y) {
		int[] rgb = new int[1];
		screen.getRGB(rgb, 0, 1, x, y, 1, 1);
		// getRGB yields ARGB values. Masking off the alpha lets each pixel be compared with the
		// plain RGB constants.
		return rgb[0] & 0xffffff;
	}

	@Test
	public void drawFrameDrawsOnlyTheFrameCutAtTheScreenEdge() {
		// Drawn at (30, 5), the frame fills columns 30 to 39 and rows 5 to 14. One pixel past each
		// side stays black, so only the blue frame is copied.
		drawer.drawFrame(g, 30, 5, frame);
		assertEquals(BLUE, pixel(30, 5));
		assertEquals(BLUE, pixel(39, 14));
		assertEquals(BLACK, pixel(29, 5));
		assertEquals(BLACK, pixel(40, 5));
		assertEquals(BLACK, pixel(35, 15));

		// At (-4, -3) the left and top screen edges cut the frame, leaving columns 0 to 5 and rows
		// 0 to 6 blue.
		drawer.drawFrame(g, -4, -3, frame);
		assertEquals(BLUE, pixel(0, 0));
		assertEquals(BLUE, pixel(5, 6));
		assertEquals(BLACK, pixel(6, 0));
		assertEquals(BLACK, pixel(0, 7));
	}

	@Test
	public void drawImageAtDrawsTheWholeImageCutAtTheScreenEdge() {
		// A 1 x 1 clip is set first, yet the image still lands at (30, 5), with its white
		// bottom-right corner at (59, 24), so drawImageAt draws past this clip.
		g.setClip(0, 0, 1, 1);
		drawer.drawImageAt(g, 30, 5);
		assertEquals(RED, pixel(30, 5));
		assertEquals(WHITE, pixel(59, 24));
		assertEquals(BLACK, pixel(29, 5));

		// At (-4, -3) the green frame's sheet columns 20 to 29 land on screen columns 16 to 25, so
		// column 25 is green and column 26 is black.
		drawer.drawImageAt(g, -4, -3);
		assertEquals(RED, pixel(0, 0));
		assertEquals(GREEN, pixel(25, 6));
		assertEquals(BLACK, pixel(26, 0));
	}

	@Test
	public void drawMaskedFrameDrawsTheMaskOrOverlaysTheTranslucentPolygon() {
		// The polygon covers the top half of the frame. At (32, 7) the blue frame blends to
		// 0xc0c0ff under the fill, while (32, 12), below the polygon, stays pure blue.
		drawer.setPolygon(new int[] {0, 10, 10, 0}, new int[] {0, 0, 5, 5});
		drawer.drawMaskedFrame(g, 30, 5, frame);
		assertEquals(0xc0c0ff, pixel(32, 7));
		assertEquals(BLUE, pixel(32, 12));
		assertEquals(BLACK, pixel(29, 7));

		Image mask = Image.createImage(30, 20);
		Graphics mg = mask.getGraphics();
		mg.setColor(0xffff00);
		mg.fillRect(0, 0, 30, 20);
		// Once a mask image is set, drawMaskedFrame shows the mask's yellow at the frame's place.
		// At x = -4 only columns 0 to 5 are covered, so column 6 stays black.
		drawer.setMaskImage(mask);
		drawer.drawMaskedFrame(g, -4, 20, frame);
		assertEquals(0xffff00, pixel(0, 20));
		assertEquals(BLACK, pixel(6, 20));
	}

	@Test
	public void configureTakesTheScenesTrackAtTheIndex() {
		Scene scene = new Scene();
		scene.tracks = new Track[] {new Track(), new Track(), new Track()};
		Transition transition = new Transition();
		// Of the three tracks, the second one is expected, and assertSame demands that very
		// instance.
		transition.configure(scene, 0, 0, 0, 8, 1, 1, false, false);
		assertSame(scene.tracks[1], transition.track);
	}
}
