/*
 * Stand-in for Nokia's UI API (com.nokia.mid.ui) on MicroEmulator, which does not serve it:
 * the one DirectGraphics call that the game makes.
 */
package com.nokia.mid.ui;

public interface DirectGraphics {

	/**
	 * Nokia's DirectGraphics declares more methods and constants; this stub has only fillPolygon.
	 */
	void fillPolygon(int[] xPoints, int xOffset, int[] yPoints, int yOffset, int nPoints, int argbColor);
}
