package com.Privibex;

import com.Privibex.superscripts.Link;

/** This class is the middle layer that sets the variable and return values for <b>lastClickMethod</b> and
 *  <b>lastClickArguments</b>
 */
public class S02_LinkHelper extends S01_TypeHelper implements SeleniumPropertiesLibrary {
	
	// declare classes
	protected static Link l = new Link();
	
	/**
	 * Use <clickLink_ByLinkText> method to click on the string provided in the
	 * arguement by finding the WebElement using its link text
	 * 
	 * @param linkText
	 * @throws InterruptedException 
	 */
	public static void clickLink_ByLinkText(String linkText) throws InterruptedException {
		
		// The click runs before the record is written. If it throws, lastClickMethod and
		// lastClickArguments still describe the previous click.
		l.clickLink_ByLinkText(linkText, selenium, driver);
		
		// set the argument and method used to perform the action of clicking a link by its link Text
		lastClickArguments[0] = linkText;
		// Slot 1 is cleared so an argument from an earlier two-argument click is not left paired
		// with this method. lastClickArguments needs at least two slots.
		lastClickArguments[1] = null;
		// getStackTrace()[0] is the frame that created the Exception, so this yields this method's
		// own name. Moving the line into a shared helper would record the helper's name instead.
		lastClickMethod = new Exception().getStackTrace()[0].getMethodName();
	}
	
	/**
	 * Use <clickLink_ByID_ByPosition> method to click on javascript
	 * enabled links of the parent tag matching the id and then populates the
	 * rest of the webElements to the webelement link given by the position
	 * guess is only 0,1,2 or so. Note the position starts at 1 and not 0
	 * 
	 * @param startingID
	 * @param position
	 */
	public static void clickLink_ByID_ByPosition(String startingID, int position)
		throws InterruptedException {
		
		l.clickLink_ByID_ByPosition(startingID, position, selenium, driver);
		
		// set the argument and method used to perform the action of clicking a link by its ID and Position
		lastClickArguments[0] = startingID;
		// position is stored boxed, since the same array also holds strings.
		lastClickArguments[1] = position;
		lastClickMethod = new Exception().getStackTrace()[0].getMethodName();
	}
	
	/**
	 * Use <clickLink_ByContainedOnclick> method to click on
	 * javascript enabled links of the parent tag matching the id and then
	 * populates the rest of the webElements. position is taken be checking if
	 * the webelement onclick contains a word in the string variable.
	 * 
	 * @param startingID
	 * @param onClick
	 */
	public static void clickLink_ByContainedOnclick(String startingID, String onClick)
		throws InterruptedException {
		
		l.clickLink_ByContainedOnclick(startingID, onClick, selenium, driver);
		
		// set the argument and method used to perform the action of clicking a link by its onclick
		lastClickArguments[0] = startingID;
		lastClickArguments[1] = onClick;
		lastClickMethod = new Exception().getStackTrace()[0].getMethodName();
		
	}
	
}
