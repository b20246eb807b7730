/*
 * Installs a MicroEmulator device by hand so that tests can run lcdui code without starting any
 * MIDlet. An emulator context hands out a display component with no UI, plus J2SE input, display
 * and font objects, and it resolves resources through this class's loader.
 */
package app;

import java.io.InputStream;

import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;

// MicroEmulator's default device with no MIDlet: enough to create canvases, fonts and mutable images
public class NoMidletDevice {

	public static void install() {
		EmulatorContext context = new EmulatorContext() {
			DisplayComponent displayComponent = new NoUiDisplayComponent();
			InputMethod inputMethod = new J2SEInputMethod();
			DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);
			FontManager fontManager = new J2SEFontManager();

			public DisplayComponent getDisplayComponent() { return displayComponent; }
			public InputMethod getDeviceInputMethod() { return inputMethod; }
			public DeviceDisplay getDeviceDisplay() { return deviceDisplay; }
			public FontManager getDeviceFontManager() { return fontManager; }
			public InputStream getResourceAsStream(String name) { return getClass().getResourceAsStream(name); }
			// Platform requests are always refused, since there is no host here to take a URL.
			public boolean platformRequest(String url) { return false; }
		};
		J2SEDevice device = new J2SEDevice();
		// init reads the default device descriptor through the context. Only after that is the
		// device registered with DeviceFactory, which later Canvas, Font and Image calls depend
		// on.
		device.init(context, "org/microemu/device/default/device.xml");
		DeviceFactory.setDevice(device);
	}
}
