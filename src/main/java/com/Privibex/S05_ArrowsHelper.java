package com.Privibex;

import com.Privibex.superscripts.Arrows;

/** This class takes advantage of the methods in the class <b>Arrows</b>, these methods dynamically work 
 * 	for finding the row and column to perform a click. 
 */
public class S05_ArrowsHelper extends S04_CheckboxesHelper implements SeleniumPropertiesLibrary {
	
	// declare classes
	protected Arrows a = new Arrows();
	
	/**
	 * Use <clickArrow_byID> to click an arrow by its id.
	 * 
	 * @param arrowID
	 * @throws InterruptedException 
	 */
	public void clickArrow_byID(String arrowID) throws InterruptedException {
		
		// The arrow is clicked before the record changes, so a click that throws leaves the
		// previous record in place.
		a.clickArrow_byID(arrowID, selenium, driver);
		
		// set the method used to perform the action of clicking an arrow
		lastClickMethod = new Exception().getStackTrace()[0].getMethodName();
		// Both argument slots are cleared so values from an earlier link click are not left beside
		// this method name.
		lastClickArguments[0] = null;
		lastClickArguments[1] = null;
	}
	
	/**
	 * Use <clickArrowOption_byText> whenever there is an arrow that needs to
	 * clicked and an option chosen from the arrow drop down menu otherwise use
	 * <clickArrow_byText>
	 * 
	 * @param text
	 *            : text of the parent of the arrow
	 * @param expectedOption
	 *            : text expected in the option of the drop down
	 * @throws InterruptedException 
	 */
	public void clickArrowOption_byText(String text, String expectedOption) throws InterruptedException {
		
		a.clickArrowOption_byText(text, expectedOption, selenium, driver);
		
		// set the method used to perform the action of clicking an arrow option
		lastClickMethod = new Exception().getStackTrace()[0].getMethodName();
		lastClickArguments[0] = null;
		lastClickArguments[1] = null;
	}
	
	/**
	 * Clicks an arrow option and checks the confirmation message. Pass in the
	 * message expected; it is compared against the confirmation text on the
	 * page.
	 * 
	 * @param text
	 * @param expectedOption
	 * @param confirmationMessage
	 * @throws InterruptedException 
	 */
	public void clickArrowOption_byText_CheckConfirmationMessage(String text,
			String expectedOption, String confirmationMessage)
			throws InterruptedException {

		// The same record update as the other arrow option click follows. It happens only once
		// this call returns without throwing.
		a.clickArrowOption_byText_CheckConfirmationMessage(text, expectedOption, confirmationMessage, selenium, driver);
		
		// set the method used to perform the action of clicking an arrow option
		lastClickMethod = new Exception().getStackTrace()[0].getMethodName();
		lastClickArguments[0] = null;
		lastClickArguments[1] = null;
	}
	
	/**
	 * Use <clickArrow_byText> when whenever there is an arrow that needs to be
	 * clicked. This assumes on clicking the arrow, a menu will display at any
	 * position (prefereable below the arrow), the wanted option can be anywhere
	 * in the menu. Use this only whenever this menu only springs up when the
	 * arrow is clicked and isnt a part the DOM. The Elements must be present at
	 * runtime and not hidden In the case of hidden ones, use
	 * <clickArrowOption_byText>.
	 * 
	 * @param text
	 * @throws InterruptedException 
	 */
	public void clickArrow_byText(String text) throws InterruptedException {
		
		// Unlike clickArrow_byID, this method and clickOption_byText leave lastClickMethod and
		// lastClickArguments unchanged.
		a.clickArrow_byText(text, selenium, driver);
	}
	
	/**
	 * Use <clickOption_byText> whenever there is an option that needs to be
	 * clicked. This assumes the menu options are part of the DOM but hidden.
	 * 
	 * @param text
	 * @param option
	 * @throws InterruptedException 
	 */
	public void clickOption_byText(String text, String option) throws InterruptedException {
		
		a.clickOption_byText(text, option, selenium, driver);
	}
	
	/**
	 * Collects the application menu arrows of the given table
	 * 
	 * @param tableID
	 * @throws InterruptedException 
	 */
	public void initiliazeApplicationMenuArrowsHashMap(String tableID) 
		throws InterruptedException {
		
		// Only this call receives the table id and the sessions. clickApplicationMenuArrow gets
		// just a key.
		a.initiliazeApplicationMenuArrowsHashMap(tableID, selenium, driver);
	}
	
	/**
	 * Clicks the application menu arrow stored under the given key
	 * 
	 * @param key
	 * 			HashMap key.
	 */
	public void clickApplicationMenuArrow(int key) throws InterruptedException {
		
		// No session is passed. The key is looked up among the arrows collected by
		// initiliazeApplicationMenuArrowsHashMap, so that must run for the table first.
		a.clickApplicationMenuArrow(key);
	}
	
	
	
}
