/*
 * Draws a single image onto a Graphics, clipped either to a frame's bounds or to the whole image,
 * with a negative position clipped from the screen edge. setImage must run before any draw, and
 * setPolygon must run before drawMaskedFrame when no mask image is set. The clip fields and loop
 * index are static, so every instance shares them as scratch values that each draw call
 * overwrites.
 */
package app.script;

import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ImageDrawer {

	public String label;
	public int frame;

	private Image image;
	private int imgWidth;
	private int imgHeight;
	private int[] polygonX;
	private int[] polygonY;
	private int[] scratchX;
	private int[] scratchY;
	private int pointCount;
	private Image maskImage;

	private static int clipX;
	private static int clipY;
	private static int clipWidth;
	private static int clipHeight;
	private static int index;

	DirectGraphics directGraphics;

	/**
	 * Caches the image size that drawImageAt uses for its clip.
	 */
	public void setImage(Image img) {
		this.image = img;
		imgWidth = this.image.getWidth();
		imgHeight = this.image.getHeight();
	}

	public void setMaskImage(Image img) {
		this.maskImage = img;
	}

	/**
	 * Keeps both arrays by reference and sizes the scratch arrays from xValues, so yValues needs
	 * at least that many entries.
	 */
	public void setPolygon(int[] xValues, int[] yValues) {
		this.polygonX = xValues;
		this.polygonY = yValues;
		this.pointCount = xValues.length;
		this.scratchX = new int[this.pointCount];
		this.scratchY = new int[this.pointCount];
	}

	/**
	 * Example: x = -5 and width 20 give a clip from 0 with width 15. The image is shifted up and
	 * left by the anchor, so the image region starting at the anchor fills the clip.
	 */
	public void drawFrame(Graphics g, int x, int y, FrameBounds frameBounds) {
		// clip to the frame, starting at the screen edge when partly off-screen
		if (y < 0) {
			clipY = 0;
			clipHeight = frameBounds.height + y;
		} else {
			clipY = y;
			clipHeight = frameBounds.height;
		}

		if (x < 0) {
			clipX = 0;
			clipWidth = frameBounds.width + x;
		} else {
			clipX = x;
			clipWidth = frameBounds.width;
		}
		g.setClip(clipX, clipY, clipWidth, clipHeight);
		g.drawImage(image, x - frameBounds.anchorX, y - frameBounds.anchorY, Graphics.TOP|Graphics.LEFT);
	}

	public void drawImageAt(Graphics g, int x, int y) {
		if (y < 0) {
			clipY = 0;
			clipHeight = imgHeight + y;
		} else {
			clipY = y;
			clipHeight = imgHeight;
		}

		if (x < 0) {
			clipX = 0;
			clipWidth = imgWidth + x;
		} else {
			clipX = x;
			clipWidth = imgWidth;
		}
		g.setClip(clipX, clipY, clipWidth, clipHeight);
		g.drawImage(image, x, y, Graphics.TOP|Graphics.LEFT);
	}

	/**
	 * The clip matches drawFrame. A mask image, when set, is drawn in place of the main image.
	 */
	public void drawMaskedFrame(Graphics g, int x, int y, FrameBounds frameBounds) {
		if (y < 0) {
			clipY = 0;
			clipHeight = frameBounds.height + y;
		} else {
			clipY = y;
			clipHeight = frameBounds.height;
		}

		if (x < 0) {
			clipX = 0;
			clipWidth = frameBounds.width + x;
		} else {
			clipX = x;
			clipWidth = frameBounds.width;
		}
		g.setClip(clipX, clipY, clipWidth, clipHeight);

		if (maskImage != null) {
			g.drawImage(maskImage, x - frameBounds.anchorX, y - frameBounds.anchorY, Graphics.TOP|Graphics.LEFT);
		} else {
			g.drawImage(image, x - frameBounds.anchorX, y - frameBounds.anchorY, Graphics.TOP|Graphics.LEFT);

			// no mask image: overlay the polygon in translucent white
			directGraphics = DirectUtils.getDirectGraphics(g);

			// Offsets each point by (x, y) into the scratch arrays, so the stored polygon stays
			// unchanged for later calls.
			index = 0;
			while (index < this.pointCount) {
				this.scratchX[index] = (polygonX[index] + x);
				this.scratchY[index] = (polygonY[index] + y);
				index = index + 1;
			}

			directGraphics.fillPolygon(this.scratchX, 0, this.scratchY, 0, this.pointCount, 0xC0FFFFFF);
		}
	}

}
