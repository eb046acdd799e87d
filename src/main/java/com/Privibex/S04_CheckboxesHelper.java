package com.Privibex;

import com.Privibex.superscripts.Checkboxes;

import java.util.List;

import org.openqa.selenium.WebElement;

/**
 * None of the clicks in this class update lastClickMethod or lastClickArguments. After a checkbox
 * click they still describe the last link or arrow click.
 */
public class S04_CheckboxesHelper extends S03_WaitForHelper implements
		SeleniumPropertiesLibrary {

	// declare classes
	protected Checkboxes c = new Checkboxes();

	/**
	 * <b>getAllCheckBoxes</b> Returns a list of all checkboxes in the page
	 * 
	 * @return list of checkboxes
	 * @throws InterruptedException 
	 */
	public List<WebElement> getAllCheckBoxes() throws InterruptedException {

		return c.getAllCheckBoxes(selenium, driver);
	}

	/**
	 * If there are other checkboxes you want to send use <getTabCheckBoxes>
	 * method to return a list of all checkboxes in the tab by finding the tab's
	 * parent tag id. Similar to <b>getAllCheckBoxes</b>, after the relevant
	 * checkboxes are added to the list, they are returned in the method
	 * 
	 * @param DivID
	 * @return list of checkboxes
	 * @throws InterruptedException 
	 */
	public List<WebElement> getTabCheckBoxes(String DivID)
			throws InterruptedException {

		// Here the session arguments come before DivID, the reverse of the click methods below.
		return c.getTabCheckBoxes(selenium, driver, DivID);
	}

	/**
	 * Use <getAllCheckBoxesStatus> if you would like to output the status of
	 * all checkboxes.
	 * 
	 * @throws InterruptedException 
	 */
	public void getAllCheckBoxesStatus() throws InterruptedException {

		// Nothing is returned to the caller. To get a value, use getCheckboxStatus or its _byText
		// and _byXpath variants.
		c.getAllCheckBoxesStatus(selenium, driver);
	}

	/**
	 * <getTabCheckBoxesStatus> if you would like to output the status of all
	 * checkboxes in a diferent tab by using the tabid
	 * 
	 * @param DivID
	 * @throws InterruptedException 
	 */
	public void getTabCheckBoxesStatus(String DivID) throws InterruptedException {

		c.getTabCheckBoxesStatus(selenium, driver, DivID);
	}

	/**
	 * Use <clickCheckbox_byID> to click check box by its id. This
	 * implementation is for scenarios where there is a specific name/ or ID for
	 * a checkbox. Many have a checkbox input that is generally not identified
	 * well and so this method cannot be used efficiently. For such methods
	 * explore <clickCheckbox_ByXpath>
	 * 
	 * @param checkBoxID
	 * @throws InterruptedException 
	 */
	public void clickCheckbox_byID(String checkBoxID) throws InterruptedException {

		c.clickCheckbox_byID(checkBoxID, selenium, driver);
	}

	/**
	 * Use <clickCheckbox_ByContainedOnclick> to click checkboxes identified by
	 * onClick. For some checkboxes, there are not specific name or id and so
	 * trying to identify them is really a tough call. We use the onClick event
	 * and where necessary we can also click on affiliate links if any. onClick
	 * may look like
	 * onClick="getURL('/home/SDFSDFSDFSDFSDFLKJSFLKJDLDSKL''); void(0);" and so
	 * it is challenging just using the ID
	 * 
	 * @param tableID
	 * @param parentTag
	 * @param onClick
	 * @throws InterruptedException 
	 */
	public void clickCheckbox_ByContainedOnclick(String tableID,
			String parentTag, String onClick) throws InterruptedException {

		c.clickCheckbox_ByContainedOnclick(tableID, parentTag, onClick, selenium, driver);
	}

	/**
	 * Use <clickCheckbox_byLinkOnClick> to click checkboxes identified by onClick.
	 * For some checkboxes, there are not specific name or id and so trying to
	 * identify them is really a tough call. We use the onClick event and where
	 * necessary we can also click on affiliate links if any. onClick may look
	 * like onClick="getURL('/home/SDFSDFSDFSDFSDFLKJSFLKJDLDSKL''); void(0);"
	 * and so it is challenging just using the ID
	 * 
	 * @param tableID
	 * @param parentTag
	 * @param onClick
	 * @throws InterruptedException 
	 */
	public void clickCheckbox_byLinkOnClick(String tableID, String parentTag,
			String onClick) throws InterruptedException {

		c.clickCheckbox_byLinkOnClick(tableID, parentTag, onClick, selenium, driver);
	}

	/**
	 * Use <clickCheckbox_ByXpath> to click the checkbox found by the given
	 * xPath. Eg. xPath=//div[181]/input
	 * 
	 * @param xPath
	 *            :xPath of the checkbox web element
	 * @throws InterruptedException 
	 */
	public void clickCheckbox_ByXpath(String xPath) throws InterruptedException {

		c.clickCheckbox_ByXpath(xPath, selenium, driver);
	}

	/**
	 * return the current value of the check box, use boolean true:false
	 * 
	 * @param elementId
	 * @throws InterruptedException 
	 */
	public boolean getCheckboxStatus(String elementId)
			throws InterruptedException {

		// Only the Selenium session is passed, unlike the _byText and _byXpath variants, which
		// also get driver.
		return c.getCheckboxStatus(elementId, selenium);
	}


	/**
	 * return the current value of the check box. Note this scenario can only be used 
	 * to identify status of a single checkbox,
	 * in cases where the checkbox does not have an id and/or it is a radio button.
	 * use boolean true:false
	 * 
	 * @param text
	 * @throws InterruptedException 
	 */
	public boolean getCheckboxStatus_byText(String text)
			throws InterruptedException {

		return c.getCheckboxStatus_byText(text, selenium, driver);
	}
	
	/**
	 * return the current value of the check box, use boolean: true:false
	 * @param xPath
	 * @throws InterruptedException 
	 */
	public boolean getCheckboxStatus_byXpath(String xPath) throws InterruptedException{
		
		// The Checkboxes method is spelled with a capital P in XPath.
		return c.getCheckboxStatus_byXPath(xPath, selenium, driver);
	}
	
	/**
	 * Returns the current status of the header checkbox.
	 * 
	 * @return boolean
	 * @throws InterruptedException
	 */
	public boolean getCheckbox_AllStatus() throws InterruptedException{
		
		return c.getCheckbox_AllStatus(selenium, driver);
	}
	
	/**
	 * Use <b>clickCheckbox_byTextLink</b> for the case where there is a text against the 
	 * checkbox and we want to identify the checkbox by that text
	 * @param text
	 * @throws InterruptedException 
	 */
	public void clickCheckbox_byTextLink(String text) throws InterruptedException {
		
		// This is the same call as clickCheckbox_byText and clickRadioButton_byText, so a change
		// to clickCheckbox_byText_XPath affects all three.
		c.clickCheckbox_byText_XPath(text, selenium, driver);
	}
	
	/**
	 * Clicks the checkbox identified by the text next to it
	 * @param text
	 * @throws InterruptedException 
	 */
	public void clickCheckbox_byText(String text) throws InterruptedException {
		
		// Same target as clickCheckbox_byTextLink. Both must be edited if one is meant to behave
		// differently.
		c.clickCheckbox_byText_XPath(text, selenium, driver);
	}
	
	
	/**
	 * Use <b>clickCheckbox_byLink_paging</b> to click a checkbox identified by its
	 * onClick on a paged grid
	 * 
	 * @param tableID
	 * @param parentTag
	 * @param onClick
	 */
	public void clickCheckbox_byLink_paging(String tableID, String parentTag,
			String onClick) throws InterruptedException {
		
		c.clickCheckbox_byLink_paging(tableID, parentTag, onClick, selenium, driver);
	}
	
	
	/**
	 * This calls a separate Checkboxes method from the deprecated clickCheckbox_SelectAllItems
	 * below.
	 */
	public void clickCheckbox_All() throws InterruptedException {
		
		c.clickCheckbox_All(selenium, driver);
	}
	
	/**
	 * Use <b>clickCheckbox_SelectAllItems</b> to attempt to click the checkbox on the 
	 * middle top of the grid. Note this is the checkbox that has the logic 
	 * of selected if all checkboxes are selected.
	 *
	 * @throws InterruptedException 
	 */
	@Deprecated
	public void clickCheckbox_SelectAllItems() throws InterruptedException {
		
		// It still forwards to its own Checkboxes method. The @Deprecated mark only produces
		// compiler warnings at call sites.
		c.clickCheckbox_SelectAllItems(selenium, driver);
	}
	
	/**
	 * a radio button in essence is one checkbox and so we create an alias
	 * @param text
	 * @throws InterruptedException 
	 */
	public void clickRadioButton_byText(String text) throws InterruptedException {

		// This calls Checkboxes directly, so an override of clickCheckbox_byText in a subclass
		// does not apply here.
		c.clickCheckbox_byText_XPath(text, selenium, driver);
	}

	/**
	 * a radio button in essence is one checkbox and so we create an alias 
	 * @param xPath
	 * @throws InterruptedException 
	 */
	public void clickRadioButton_ByXpath(String xPath) throws InterruptedException {

		// This routes through clickCheckbox_ByXpath of this class, so an override of that method
		// in a subclass also changes radio clicks.
		clickCheckbox_ByXpath(xPath);
	}

}
