package com.Privibex;

import com.Privibex.superscripts.Navigate;

/** This class is the middle layer that sets the variable and return values for <b>lastClickMethod</b> and
 *  <b>lastClickArguments</b>
 */
public class S10_NavigateHelper extends S09_ButtonsHelper implements SeleniumPropertiesLibrary {
	
	/**
	 * Go to the menu item with the given text
	 * 
	 * @param Path
	 * @throws InterruptedException 
	 */
	public static void goToMenu(String Path) throws InterruptedException {
		
		// A missing menu throws InterruptedException with the message "Path with name '<Path>' was
		// not found!", and the record below is left as it was.
		Navigate.goToMenu(Path, selenium, driver);
		
		// set the argument and method used to perform the action of clicking a menu
		lastClickArguments[0] = Path;
		// Clears a tabName that goXpath may have left in slot 1.
		lastClickArguments[1] = null;
		lastClickMethod = new Exception().getStackTrace()[0].getMethodName();
	}
	
	/**
	 * Go to the tab found by its xPath
	 * 
	 * @param xPath
	 * @param tabName
	 * @throws InterruptedException 
	 */
	public static void goToXpath(String xPath, String tabName) throws InterruptedException {
		
		// Navigates by XPath only. tabName is just recorded in slot 1 for the report.
		Navigate.goToTab_byXPath(xPath, selenium, driver);
		
		lastClickArguments[0] = xPath;
		// The only helper here that fills both argument slots.
		lastClickArguments[1] = tabName;
		lastClickMethod = new Exception().getStackTrace()[0].getMethodName();
	}
	
	/**
	 * Click the parent page with the given id
	 * 
	 * @param id
	 * @throws InterruptedException 
	 */
	public static void clickTo(String id) throws InterruptedException {
		
		// A missing link throws InterruptedException and the session stays logged in.
		Navigate.clickTo(id, selenium, driver);
		
		lastClickArguments[0] = id;
		lastClickArguments[1] = null;
		lastClickMethod = new Exception().getStackTrace()[0].getMethodName();
	}
	
	/**
	 * @return the page variable url
	 * @throws InterruptedException
	 */
	public static String get_Url() throws InterruptedException {
		return Navigate.get_URL(driver);
	}
	
	/**
	 * @return the page variable helperUrl
	 * @throws InterruptedException
	 */
	public static String get_HelperUrl() throws InterruptedException {
		return Navigate.get_HelperURL(driver);
	}
	
}
