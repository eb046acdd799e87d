package com.Privibex;

import com.Privibex.superscripts.Selectors;

/**
 * Class <b>Selectors</b> is located in com.Privibex.superscripts and
 * does the work for the methods in this class
 */
public class S06_SelectorsHelper extends S05_ArrowsHelper implements
		SeleniumPropertiesLibrary {

	// declare classes
	protected static Selectors s = new Selectors();

	/**
	 * Use <selectFromDropDown> to go select from drop downs. It can also select
	 * from date times provided the order from lowest to highest is retained
	 * from left to right as it is seen one the screen. It also inferes that all
	 * digits from the left are filled up with the value 0 to fill up position
	 * if necessary
	 * 
	 * @param elementId
	 * @param selectedOptionText
	 * @throws InterruptedException 
	 */
	public static void selectFromDropDown(String elementId,
			String selectedOptionText) throws InterruptedException {

		// This method is static, unlike its siblings, so s, selenium, driver and failedAction must
		// all be static fields.
		boolean failstatus = s.selectFromDropDown(elementId, selectedOptionText, selenium, driver);
		// failedAction is only ever set to true here and never reset. One failed selection stays
		// recorded through later successful ones.
		if(failstatus) failedAction = true;
	}

	/**
	 * Use <selectFromDropDown_KeyPress> to go select from drop downs. It can
	 * also select from date times provided the order from lowest to highest is
	 * retained from left to right as it is seen one the screen. It also inferes
	 * that all digits from the left are filled up with the value 0 to fill up
	 * position if necessary
	 * 
	 * @param elementId
	 * @param selectedOptionText
	 * @throws InterruptedException 
	 */
	public void selectFromDropDown_KeyPress(String elementId,
			String selectedOptionText) throws InterruptedException {

		boolean failstatus = s.selectFromDropDown_KeyPress(elementId, selectedOptionText, selenium, driver);
		if(failstatus) failedAction = true;
	}
	
	/**
	 * Use <selectFromDropDown_byXpath> to go select from drop down. This is a
	 * scenario with null Option
	 * 
	 * @param xPath
	 * @param selectedOptionText
	 * @throws InterruptedException 
	 */
	public void selectFromDropDown_byXpath(String xPath, String selectedOptionText)
			throws InterruptedException {

		boolean failstatus = s.selectFromDropDown_byXpath(xPath, selectedOptionText, selenium, driver);
		if(failstatus) failedAction = true;
	}

	/**
	 * Use <getPossibleValuesOfDropDown> to check the values of amaping page
	 * layouts. The results are written to the reporter
	 * 
	 * @param elementId
	 * @param optionArray
	 * @throws InterruptedException 
	 */
	public void getPossibleValuesOfDropDown(String elementId, String[] optionArray) 
		throws InterruptedException {
		
		// Selectors writes the outcome of the check to the reporter. Here only a true return marks
		// failedAction.
		boolean failstatus = s.getPossibleValuesOfDropDown(elementId, optionArray, selenium, driver);
		if(failstatus) failedAction = true;
	}
	
	/**
	 * Use <getPossibleValuesOfDropDownNotSorted> to check the values of amaping page
	 * layouts. The results are written to the reporter
	 * 
	 * @param elementId
	 * @param optionArray
	 * @throws InterruptedException 
	 */
	public void getPossibleValuesOfDropDownNotSorted(String elementId, String[] optionArray)
		throws InterruptedException {
		
		boolean failstatus = s.getPossibleValuesOfDropDownNotSorted(elementId, optionArray, selenium, driver);
		if(failstatus) failedAction = true;
	}
	
	/**
	 * Use the paging drop down list to select a page
	 */
	public void selectFromDropDownMenu_Paging(String pageNumberString) throws InterruptedException {
		
		// The page number arrives as a string and is passed on unparsed.
		boolean failstatus = s.selectFromDropDownMenu_Paging(pageNumberString, selenium, driver);
		if(failstatus) failedAction = true;
	}
	
	/**
	 * Use the items per page drop down list to select the number of items shown
	 */
	public void selectFromDropDownMenu_ItemsperPage(String itemsPerPageString)
		throws InterruptedException {
		
		boolean failstatus = s.selectFromDropDownMenu_ItemsperPage(itemsPerPageString, selenium, driver);
		if(failstatus) failedAction = true;
	}
	
	/**
	 * Use <selectFromDropDownMenu_domain> to select the Domain off the menu
	 * this will useful for scenarios where the menu is domain specific eg.
	 * Auditing
	 * 
	 * @param domainString
	 * @throws InterruptedException 
	 */
	public void selectFromDropDownMenu_domain(String domainString) throws InterruptedException {
		
		// The Selectors method is spelled selectFromDropDownMenu_Domain with a capital D.
		boolean failstatus = s.selectFromDropDownMenu_Domain(domainString, selenium, driver);
		if(failstatus) failedAction = true;
	}
	
}
