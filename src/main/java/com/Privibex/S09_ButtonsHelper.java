package com.Privibex;

import com.Privibex.superscripts.Buttons;

/** This class is the middle layer that sets the variable and return values for <b>lastClickMethod</b> and
 *  <b>lastClickArguments</b>
 */
public class S09_ButtonsHelper extends S08_CoreHelper implements SeleniumPropertiesLibrary {
	
	// declare classes
	protected static Buttons b = new Buttons();
	
	/**
	 * Click the button found by its id
	 * 
	 * @param buttonID
	 * @throws InterruptedException 
	 */
	public static void clickButton(String buttonID) throws InterruptedException {
		
		// If the click throws, the record below is not updated and still describes the previous
		// click.
		b.clickButton(buttonID, selenium, driver);
		
		// set the argument and method used to perform the action of clicking a button
		lastClickArguments[0] = buttonID;
		// Clears a second argument left over from a two-argument call such as goToXpath.
		lastClickArguments[1] = null;
		// Frame 0 is this method, so the recorded name is "clickButton". FormsTest asserts this
		// exact value.
		lastClickMethod = new Exception().getStackTrace()[0].getMethodName();
	}
	
	/**
	 * Click the button found by its name
	 * 
	 * @param buttonName
	 * @throws InterruptedException 
	 */
	public static void clickButton_byName(String buttonName) throws InterruptedException {
		
		// The record below is set only after the click returns without throwing.
		b.clickButton_byName(buttonName, selenium, driver);
		
		lastClickArguments[0] = buttonName;
		lastClickArguments[1] = null;
		// Records "clickButton_byName", the name of the enclosing method.
		lastClickMethod = new Exception().getStackTrace()[0].getMethodName();
	}
	
	/**
	 * Click the button found by its value
	 * 
	 * @param buttonValue
	 * @throws InterruptedException 
	 */
	public static void clickButton_byValue(String buttonValue) throws InterruptedException {
		
		// Finds the button by its value attribute. For example, "Save" matches a button labelled
		// Save.
		b.clickButton_byValue(buttonValue, selenium, driver);
		
		lastClickArguments[0] = buttonValue;
		lastClickArguments[1] = null;
		lastClickMethod = new Exception().getStackTrace()[0].getMethodName();
	}
	
	/**
	 * Click the button whose id contains the given string
	 * 
	 * @param ID
	 * @throws InterruptedException 
	 */
	public static void clickButton_byContainID(String ID) throws InterruptedException {
		
		// Matches part of the id. FormsTest finds its apply button with the fragment
		// "applybutton".
		b.clickButton_byContainID(ID, selenium, driver);
		
		lastClickArguments[0] = ID;
		lastClickArguments[1] = null;
		lastClickMethod = new Exception().getStackTrace()[0].getMethodName();
	}
	
	/**
	 * Click the button found by its xPath
	 * 
	 * @param xPath
	 * @throws InterruptedException 
	 */
	public static void clickButton_ByXpath(String xPath) throws InterruptedException {
		
		// The XPath goes to the call as given, so it must be valid XPath.
		b.clickButton_ByXpath(xPath, selenium, driver);
		
		lastClickArguments[0] = xPath;
		lastClickArguments[1] = null;
		lastClickMethod = new Exception().getStackTrace()[0].getMethodName();
	}
	
	/**
	 * Click the button found by its text
	 * 
	 * @param buttonText
	 * @throws InterruptedException 
	 */
	public static void clickButton_ByText(String buttonText) throws InterruptedException {
		
		b.clickButton_ByText(buttonText, selenium, driver);
		
		lastClickArguments[0] = buttonText;
		lastClickArguments[1] = null;
		// Records "clickButton_ByText", with lastClickArguments[0] holding the text. FormsTest
		// checks both.
		lastClickMethod = new Exception().getStackTrace()[0].getMethodName();
	}
	
}
