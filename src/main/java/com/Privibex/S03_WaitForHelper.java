package com.Privibex;

import com.Privibex.superscripts.WaitFor;

public class S03_WaitForHelper extends S02_LinkHelper implements SeleniumPropertiesLibrary {
	
	// declare classes
	protected WaitFor w = new WaitFor();
	
	public void waitforPopUpToLoad(String windowID, String msec) throws InterruptedException {
		
		// Only the Selenium session is passed here, not driver, and the timeout goes on as a
		// string.
		w.waitforPopUpToLoad(windowID, msec, selenium);
	}
	
	/**
	 * Use <b>waitforPageToLoad</b> to wait until the whole page is loaded with
	 * default properties from the properties file. The msec argument is
	 * ignored.
	 * 
	 * @return boolean
	 * @throws InterruptedException 
	 */
	public static boolean waitForPageToLoad(String msec) throws InterruptedException {
		
		// This is a qualified static call, so it always runs this class's no-argument version,
		// even if a subclass declares one of its own.
		return S03_WaitForHelper.waitForPageToLoad();
	}
	
	/**
	 * Use <b>waitforPageToLoad</b> to wait until the whole page is loaded with
	 * default properties from the properties file.
	 * 
	 * @return boolean
	 * @throws InterruptedException 
	 */
	public static boolean waitForPageToLoad() throws InterruptedException {
		
		// The timeout comes from the shared waitforpagetoload setting, never from an argument.
		return WaitFor.waitforPageToLoad(waitforpagetoload, selenium, driver, 0);
	}
	
	/**
	 * Use <b>waitforElementPresent</b> where we would like to wait until an
	 * element is present on the page, this is very helpful in sites that have
	 * delayed loading values either by ajax calls or by structured page
	 * framework. It is also very helpful where there is a conditional wait.
	 * Returns boolean
	 * 
	 * @param elementid
	 * @param mlseconds
	 * @return
	 * @throws InterruptedException 
	 */
	public static boolean waitforElementPresent(String elementid, long mlseconds) throws InterruptedException {
		
		return WaitFor.waitforElementPresent(elementid, mlseconds, selenium);
	}
	
	/**
	 * This is similar to <b>waitforElementPresent</b> only that it also
	 * checks that the element displays the given text
	 * 
	 * @param elementid
	 * @param text
	 * @param seconds
	 * @return boolean
	 */
	public static boolean waitforElementText(String elementid, String text, long seconds)
		throws InterruptedException {
		
		// The argument order differs from waitforElementPresent: the session comes first here.
		return WaitFor.waitforElementText(selenium, elementid, text, seconds);
	}
	
}
