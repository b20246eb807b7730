/*
 * Stand-in for Nokia's UI API (com.nokia.mid.ui) on MicroEmulator, which does not serve it:
 * a Canvas in full-screen mode, so that it has the whole screen and the soft keys reach keyPressed.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

/**
 * addCommand is not overridden, so unlike Nokia's FullCanvas it does not throw
 * IllegalStateException.
 */
public abstract class FullCanvas extends Canvas {

	protected FullCanvas() {
		setFullScreenMode(true);
	}
}
