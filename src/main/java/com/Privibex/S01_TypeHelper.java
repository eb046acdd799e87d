package com.Privibex;

import com.Privibex.superscripts.Type;

/**
 * First layer of the S01 to S06 helper chain. Each layer adds one worker object and forwards calls
 * with the selenium and driver fields it inherits from SeleniumWebdriver.
 */
public class S01_TypeHelper extends SeleniumWebdriver implements SeleniumPropertiesLibrary {
	
	// declare classes
	protected Type t = new Type();
	
	/**
	 * Use <type_byId> whenever to type the text in string variable into a
	 * textbox, text area or password edit box. first clear the field, type the
	 * text in the string variable by finding the text box by its id
	 * 
	 * @param elementId
	 * @param text
	 * @throws InterruptedException 
	 */
	public void type_byId(String elementId, String text) throws InterruptedException {
		
		// Both sessions are passed on, so Type decides which one performs the typing.
		t.type_byId(elementId, text, selenium, driver);
	}
	
	/**
	 * Use <type_byText> if the edit box when empty is populated with a text
	 * Example: for Password edit box the followingText could be 'Enter Your
	 * Password' or for email box 'Enter Your Email Address' first clear the
	 * field, then type the text in the string variable by finding the text box
	 * by that text
	 * 
	 * @param followingText
	 * @param textToType
	 * @throws InterruptedException 
	 */
	public void type_byText(String followingText, String textToType) throws InterruptedException {
		
		t.type_byText(followingText, textToType, selenium, driver);
	}
	
	/**
	 * <b>typeKeys_byId</b> Similar to <type_byId> this methods push values to
	 * some edit boxes like the qty field. This method is suitable for sites
	 * that need to move the mouse to the field before typing any values
	 * 
	 * @param elementId
	 * @param text
	 * @throws InterruptedException 
	 */
	public void typeKeys_byId(String elementId, String text) throws InterruptedException {
		
		t.typeKeys_byId(elementId, text, selenium, driver);
	}
	
	/**
	 * Use field value of <type_byContainingId> whenever to type the text in
	 * string variable into a textbox, text area or password edit box. first
	 * clear the field, type the text in the string variable by finding the text
	 * box by its containing id
	 * 
	 * @param elementId
	 * @param text
	 * @throws InterruptedException 
	 */
	public void type_byContainingId(String elementId, String text) throws InterruptedException {
		
		t.type_byContainingId(elementId, text, selenium, driver);
	}
	
	/**
	 * This is a separate Type method from type_byId, so a change to one does not reach the other.
	 */
	public void insert_byId(String elementId, String text) throws InterruptedException {
		
		t.insert_byId(elementId, text, selenium, driver);
	}
	
	/**
	 * Use <type_inFilter> to type the text in string variable into a textbox,
	 * text area or password edit box. type the text in the string variable by
	 * finding the text box by its containing id
	 * 
	 * @param text
	 * @throws InterruptedException 
	 */
	public void type_inFilter(String text) throws InterruptedException {
		
		// The id fragment is fixed, so this only reaches a field that type_byContainingId matches
		// against "filterValue".
		t.type_byContainingId("filterValue", text, selenium, driver);
	}
	
}
