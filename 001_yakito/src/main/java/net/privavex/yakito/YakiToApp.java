package net.privavex.yakito;

import java.awt.Toolkit;
import java.awt.Window;

import net.privavex.yakito.view.YakiToView;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of YakiTo.
 * it extends SingleFrameApplication
 */

public class YakiToApp extends SingleFrameApplication {

	YakiToView gui;

	/**
	 * Builds the view before the frame icon is set, since the frame comes from the view; show()
	 * then displays it.
	 */
	@Override protected void startup() {
		this.gui = new YakiToView(this);
		gui.getFrame().setIconImage(Toolkit.getDefaultToolkit().getImage("net/privavex/yakito/view/resources/favicon.png"));
		show(this.gui);
	}

	/**
	 * Left empty so the framework applies no changes of its own to the root window.
	 */
	@Override protected void configureWindow(Window root) {

	}

	/**
	 * Gets an instance of application
	 * @return an instance of application
	 */

	public static YakiToApp getApplication() {
		// Returns the instance started by launch(), so it is only meaningful after main has run.
		return Application.getInstance(YakiToApp.class);
	}

	/**
	 * main method
	 * @param args command line arguments, passed on to the application framework
	 */

	public static void main(String[] args) {
		launch(YakiToApp.class, args);
	}
}
