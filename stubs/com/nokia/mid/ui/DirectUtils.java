/*
 * Stand-in for Nokia's UI API (com.nokia.mid.ui) on MicroEmulator, which does not serve it:
 * DirectGraphics over the java.awt.Graphics2D behind MicroEmulator's Graphics, where an ARGB fill
 * blends with what is already drawn.
 */
package com.nokia.mid.ui;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.microedition.lcdui.Graphics;

import org.microemu.device.j2se.J2SEDisplayGraphics;

public class DirectUtils {

	public static DirectGraphics getDirectGraphics(Graphics g) {
		// Any Graphics but J2SEDisplayGraphics throws ClassCastException here, unlike on Nokia
		// devices.
		final Graphics2D awt = ((J2SEDisplayGraphics) g).getGraphics();
		return new DirectGraphics() {
			public void fillPolygon(int[] xPoints, int xOffset, int[] yPoints, int yOffset, int nPoints, int argbColor) {
				int[] xs = new int[nPoints];
				int[] ys = new int[nPoints];
				System.arraycopy(xPoints, xOffset, xs, 0, nPoints);
				System.arraycopy(yPoints, yOffset, ys, 0, nPoints);
				Color previous = awt.getColor();
				awt.setColor(new Color(argbColor, true));
				awt.fillPolygon(xs, ys, nPoints);
				awt.setColor(previous);
			}
		};
	}
}
