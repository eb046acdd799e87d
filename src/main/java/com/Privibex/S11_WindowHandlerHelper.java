package com.Privibex;

import com.Privibex.superscripts.Core;
import com.Privibex.superscripts.MyLogger;
import com.Privibex.superscripts.WindowHandler;

import java.util.ArrayList;

/**
 * Window handling: screenshots, focus on the Main window and clean up of the pop ups
 */
public class S11_WindowHandlerHelper extends S10_NavigateHelper implements SeleniumPropertiesLibrary {
	
	/**
	 * Take a screenshot of the active window and of all the others
	 */
	public static void getScreenShot() {
		WindowHandler.getScreenShot(selenium, driver);
	}
	
	/**
	 * Select the Main window again, trying up to retriesTogetMainWinFocus times
	 * 
	 * @throws InterruptedException
	 */
	public static void getMainWindowFocus() throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName());
		// Counts from 1, so with retriesTogetMainWinFocus = 3 there are three tries. A value of 1
		// or less gives a single try.
		for (int retry = 1; ; retry++) {
			try {
				Core.selectWindowMain(Main, selenium, driver);
				break;
			} catch (InterruptedException e) {
				// Only InterruptedException is retried. Other exceptions escape on the first try.
				if (retry >= retriesTogetMainWinFocus) {
					throw e;
				}
			}
		}
	}
	
	/**
	 * Close every window but the Main one, then select the Main window
	 * 
	 * @throws InterruptedException
	 */
	public static void clearWindows() throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName());
		// Copies the handles into a list, so closing windows does not change the list being looped
		// over.
		windowsList = new ArrayList<String>(driver.getWindowHandles());
		windowsCounter = windowsList.size();
		// At most retriesToCloseWindows + 1 passes. The loop stops as soon as only one window is
		// left.
		for (int retry = 0; windowsCounter > 1 && retry <= retriesToCloseWindows; retry++) {
			for (String handle : windowsList) {
				if (!handle.equals(Main)) {
					// close() acts on the current window, so each window must be switched to
					// first.
					driver.switchTo().window(handle);
					driver.close();
				}
			}
			// Re-reads the handles, because windows that refused to close or newly opened ones
			// change the count.
			windowsList = new ArrayList<String>(driver.getWindowHandles());
			windowsCounter = windowsList.size();
		}
		// After the closes the driver points at a closed window, so the focus is moved back to
		// Main.
		driver.switchTo().window(Main);
		Core.initWindows(driver);
		// The count can still be above 1 if some windows would not close.
		MyLogger.resultInfo("The windows were cleared, " + windowsCounter + " window(s) left open");
	}
	
}
