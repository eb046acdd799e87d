package com.Privibex.superscripts;

import com.Privibex.S07_VerifyHelper;
import com.Privibex.SeleniumPropertiesLibrary;
import com.Privibex.SeleniumWebdriver;
import com.thoughtworks.selenium.Selenium;
import com.thoughtworks.selenium.SeleniumException;

import java.util.Arrays;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

/**
 *All selector related superscripts built on Selenium Webdriver are here <br>
 */
public class Selectors implements SeleniumPropertiesLibrary{
	

	/**
	 * Use this method as super script to select the correct option from the dropDown list <br>
	 * <br>
	 * @param elementID
	 * @param desiredOption
	 * @param selenium
	 * @param driver
	 * @return true if will be an error<br>
	 * @throws InterruptedException
	 */
	public boolean selectFromDropDown(String elementID, String desiredOption, Selenium selenium,WebDriver driver) 
			                                        throws InterruptedException {
		
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for element id: " + elementID + " for option: " + desiredOption);
		// "nok" means the element never appeared, "found" means it appeared but no option was
		// selected, and "ok" means it was selected.
		String check = "nok";
				
		// Up to ten attempts, 500 ms apart, about five seconds in all.
		for (int second = 0; second<10;second++) {
			selenium.windowFocus();
			try {
				if (selenium.isElementPresent(elementID)){
					// Set before select, so a failing select is reported as a missing option
					// rather than a missing element.
					check="found";
					// Matched by value first. A SeleniumException retries the same attempt by
					// visible label.
					selenium.select(elementID, "value="+ desiredOption); 
					check = "ok";
					break;
				}	
			}
			  catch (SeleniumException e) {//Some times Selenium is having some problems with selectors and so we add this.
				try{
					selenium.select(elementID, "label="+ desiredOption);
					check = "ok";
					// Only the label path waits for a page load.
					WaitFor.waitforPageToLoad(SeleniumWebdriver.waitforpagetoload, selenium,driver,0);
					break;
				}
				catch(Exception labelException){
				}
			} 
			  catch (Exception e) {
			}
			Thread.sleep(500);		
			SeleniumWebdriver.LOGGER.warn("\tTries: "+second);
		}
		// Returns true on failure and false on success, as do the other selectors in this class.
		if("nok".equals(check)) {
			MyLogger.resultError("The selector with ID: " + elementID + " was not found!");
			return true;
		} else if("found".equals(check)) {
			MyLogger.resultError("The selector option: " + desiredOption + " was not found!");
			// Lists the options actually present so the log shows what could be chosen.
			String[]PossibleOptions=selenium.getSelectOptions(elementID);
			MyLogger.resultErrornoScreenShot("Selector options are:");
			for (int i=0;i<PossibleOptions.length;i++){
				MyLogger.resultErrornoScreenShot(PossibleOptions[i]);
			}
			return true;
		} else {
			MyLogger.resultInfo("The selector option: " + desiredOption + " was found and selected!");
			return false;
		}
	
	}
	
	/**
	 * Select using the key press<br>
	 * <br>
	 * @param elementID
	 * @param desiredOption
	 * @param selenium
	 * @param driver
	 * @return true or false if error<br>
	 * @throws InterruptedException
	 */
	public boolean selectFromDropDown_KeyPress(String elementID, String desiredOption, Selenium selenium,WebDriver driver) 
			                                        throws InterruptedException {
		
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for option: " + desiredOption);
		String check="nok";
		//counter is used in case of element is not found so it will return true in the end
		int counter=0;
		//Maximum tries are 5
		for (int second = 0;; second++) {
			// The tries warning is logged once, after the fifth attempt.
			if (second >= 5){SeleniumWebdriver.LOGGER.warn("\tTries: "+second);
			break;
			}
			selenium.windowFocus();		
			try {
				// An absent element throws nothing, so it does not raise counter. counter reaches
				// 5 only if every attempt threw, and an element that never appears ends as "option
				// not found".
				if (selenium.isElementPresent(elementID)){
					selenium.highlight(elementID);
					// desiredOption is passed as is, so it is a Selenium option locator. Without a
					// prefix it matches by label.
					selenium.select(elementID, desiredOption);
					Thread.sleep(500);
					// Fires click and change so page scripts bound to those events run after the
					// programmatic select.
					selenium.fireEvent(elementID, "click");
					selenium.fireEvent(elementID, "change");
					WaitFor.waitforPageToLoad(SeleniumWebdriver.waitforpagetoload,selenium,driver,0);
					check = "ok";	
					break;
				}	
			}  
			catch (Exception e) {counter++;}
			Thread.sleep(500);
		}
		if(counter==5) {
			MyLogger.resultError("The selector with ID: " + elementID + " was not found!");
			return true;
		} else if("nok".equals(check)) {
			MyLogger.resultError("The selector option: " + desiredOption + " was not found!");
			return true;
		} else {
			MyLogger.resultInfo("The selector option: " + desiredOption + " was found and selected!");
			return false;
		}
	
	}
	
	
	/**
	 * select from drop down list, based on xPath<br>
	 * <br>
	 * @param xPath
	 * @param desiredOption
	 * @param selenium
	 * @param driver
	 * @return true or false<br> 
	 * @throws InterruptedException
	 */
	public boolean selectFromDropDown_byXpath(String xPath, String desiredOption, Selenium selenium,WebDriver driver) 
			                                                     throws InterruptedException {
		
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for xpath : " + xPath);
		String check="nok";
		//counter is used in case of element is not found so it will return true in the end
		int counter=0;
		//Maximum tries are 5
		for (int second = 0;; second++) {
			if (second >= 5){SeleniumWebdriver.LOGGER.warn("\tTries: "+second);
			break;
		}
			selenium.windowFocus();		
			try {
					// The same xPath serves WebDriver for the click and Selenium as a locator for
					// the select.
					driver.findElement(By.xpath(xPath)).click();//Select the xPath that it should be a dropDownList
					selenium.select(xPath, desiredOption);
					check = "ok";
					break;		
			}  
			catch (Exception e) {counter++;}
			Thread.sleep(500);
		}
		if(counter==5) {
			MyLogger.resultError("The selector with xPath: " + xPath + " was not found!");
			return true;
		} else if("ok".equals(check)) {
			MyLogger.resultInfo("Dropdown with xPath : " + xPath + " was found and "+desiredOption+" was clicked!");
			return false;
		} else{
			MyLogger.resultError("Dropdown selection : " + desiredOption + " was not found!");
			return true;
		}
			
	}
	
	
	/**
	 * This method is used to verify the posible values of a dropdown menu
	 *<br> 
	 * @param id
	 * @param expectedOptions
	 * @param selenium
	 * @param driver
	 * @return wrongData<br>
	 * @throws InterruptedException
	 */
	public boolean getPossibleValuesOfDropDown(String id, String[] expectedOptions,Selenium selenium,WebDriver driver) 
			                                                                 throws InterruptedException {
		String[]possibleValues=null;
		String result="nok";
		int counter=0;
		for (int second = 0; second < 5; second++) {
			selenium.windowFocus();
			try {
					possibleValues=selenium.getSelectOptions(id);				
					// Arrays.equals needs the same length and order. A mismatch is retried in case
					// the list is still filling.
					if (Arrays.equals(possibleValues,expectedOptions)){
						result="ok";
						break;
					}			
					else {
						result="nok";}
				}
			catch (Exception e) {counter++;}
			Thread.sleep(500);
			SeleniumWebdriver.LOGGER.warn("\tTries: "+second);
		}
		
		// Only when all five attempts threw.
		if(counter==5){
			MyLogger.resultError("The selector with ID: " + id + " was not found!");
			return true;
		}
		//Check if possibleValues has valuable data
		if (possibleValues.length>=1 && expectedOptions.length>=1) {
			// Both lists are joined with newlines for checklogs, so {"a","b"} becomes "a\nb".
			String foundValues=possibleValues[0];
			String expectedValues=expectedOptions[0];
			for (int i = 1; i < possibleValues.length; i++) {
				foundValues=foundValues+"\n"+possibleValues[i];
			}
			for (int i = 1; i < expectedOptions.length; i++) {
				expectedValues=expectedValues+"\n"+expectedOptions[i];
			}
			S07_VerifyHelper.checklogs(foundValues,expectedValues);
		}
		
		if ("ok".equals(result)){
			MyLogger.resultPass("The drop down menu contains valid values");						
			return false;
			}
		else
			MyLogger.resultFail("The drop down menu with id "+id+" contains invalid values");					
			return true;
	}
	
	/**This same method is used in case elements are not sorted
	 * 
	 * @param id
	 * @param expectedOptions
	 * @param selenium
	 * @param driver
	 * @return true or false<br>
	 * @throws InterruptedException
	 */
	public boolean getPossibleValuesOfDropDownNotSorted(String id, String[] expectedOptions,Selenium selenium,WebDriver driver) 
            throws InterruptedException {

		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName());

		String[]possibleValues=null;
		String result="nok";
		int counter=0;
		selenium.windowFocus();
		// With no break and no pause, all five passes run, and the last one that reads the options
		// decides result.
		for (int second = 0; second < 5; second++) {
			try {
					
					// The element is found by id, but its name attribute is the locator given to
					// getSelectOptions.
					String dropList=driver.findElement(By.id(id)).getAttribute("name");
					if (dropList != null){
						possibleValues=selenium.getSelectOptions(dropList);	
						List<String> list = Arrays.asList(possibleValues);
						// Every expected option must be present, in any order, and extra options
						// are allowed. An empty expectedOptions leaves result "nok" and fails.
						for(int i = 0; i < expectedOptions.length; i++) {
							if (list.contains(expectedOptions[i])){
								result = "ok";
							}
							else{
								result = "nok";
								break;
							}
						}
					}	
				}
			catch (Exception e) {counter++;}
				// Returns only once five passes have thrown, which means every pass failed.
				if (counter==5) {
				MyLogger.resultError("The selector with ID: " + id + " was not found!");
				return true;
				}

		}
				if ("ok".equals(result)){
					MyLogger.resultPass("The drop down menu contains valid values");
					for (int i = 0; i < possibleValues.length; i++) {
						MyLogger.resultInfo("\tFound in place "+i+" : '"+possibleValues[i]+"'");
					}
					for (int i = 0; i < expectedOptions.length; i++) {
						MyLogger.resultInfo("\tRequired in place "+i+" : '"+expectedOptions[i]+"'");
					}
					return false;
					}
				else{
					MyLogger.resultFail("The drop down menu with id "+id+" contains invalid values");
					// possibleValues stays null if no pass read the options.
					for (int i = 0; possibleValues != null && i < possibleValues.length; i++) {
						MyLogger.resultInfo("\tFound in place "+i+" : '"+possibleValues[i]+"'");
					}
					for (int i = 0; i < expectedOptions.length; i++) {
						MyLogger.resultInfo("\tRequired in place "+i+" : '"+expectedOptions[i]+"'");
					}
					return true;
				}		
  }
	
	/** This method is used to select the domain from domain selection list<br>
		<br>
		@param domain
		@param selenium
		@param driver
		@return error or not <br>
		@throws InterruptedException
		***/
	public boolean selectFromDropDownMenu_Domain(String domain,Selenium selenium,WebDriver driver)
			                                                throws InterruptedException {
		String check="nok";
		
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " to select domain: " + domain);		
		// Starts at 1, so at most four attempts.
		for (int second = 1; second < 5; second++) {
			selenium.windowFocus();
		try{
			selenium.windowFocus();
			// An absent label leaves check "nok" and the attempt is repeated.
			if (!selenium.isElementPresent("domainLabel"));
			else{
				// "found" means the list opened but no entry matched, "founddomain" means a match
				// was found but its click threw, and "ok" means it was clicked.
				check="found";
					selenium.highlight("domainLabel");
					driver.findElement(By.id("domainLabel")).click();
					Thread.sleep(500);
					// Every li on the page is scanned, and the first whose onclick contains domain
					// as a substring is clicked. A domain can therefore match an earlier entry
					// whose onclick merely includes it.
					List<WebElement> allDomainsElements = driver.findElements(By.xpath("//li"));				
					for(int i=0;i<allDomainsElements.size();i++){
						String onclick = allDomainsElements.get(i).getAttribute("onclick");
						if (onclick != null && onclick.contains(domain)){
							// Set before the click, so a throwing click is told apart from no
							// match.
							check="founddomain";
							allDomainsElements.get(i).click();
							check="ok";
							break;
						}
					}
					if ("ok".equals(check))
						break;
				}
		}  
		
		catch (Exception e) {}
		// Once the label has been opened, no further attempt is made, whether or not the domain
		// was selected.
		if("found".equals(check)  || "founddomain".equals(check))
			break;
		Thread.sleep(500);
		SeleniumWebdriver.LOGGER.warn("\tTries: "+second);
	}	
	if("found".equals(check)) {
		MyLogger.resultError("The domain "+domain+" was not found and was not selected!");		
		return true;
	}
	else if("founddomain".equals(check)) {
		MyLogger.resultError("The domain "+domain+" was found but was not selected!");		
		return true;
	}
	else if ("nok".equals(check)){
	MyLogger.resultError("The domain selector was not found!");	
	return true;
	}
	else {
		MyLogger.resultInfo("Domain "+domain+" was found and selected!");
		return false;
	}
	}
	
	
	/**This method is used to select the page from pages selection list
	 * <br>
	 * @param page
	 * @param selenium
	 * @param driver
	 * @return true or false <br>
	 * @throws InterruptedException
	 */
	public boolean selectFromDropDownMenu_Paging(String page,Selenium selenium,WebDriver driver)
			                                                   throws InterruptedException {
		String check="nok";
		//counter is used in case of element is not found so it will return true in the end
		int counter=0;
		boolean found=false;
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + 
				                                       " for button with name: " +page);
		for (int second = 0; second < 5; second++) {
			selenium.windowFocus();
			
		try{
			//The page selector is handled by selectFromDropDown
				if (selectFromDropDown("//select[contains(@id,'serviceDataSelectPageComboBox')] | //select[@class='dropdown']",page,selenium,driver))
					throw new SeleniumException("The page " + page + " was not selected");
				WaitFor.waitforPageToLoad(SeleniumWebdriver.waitforpagetoload,selenium,driver,0);
				check="ok";
				found = true;	
					
		}
		catch (Exception e) {counter++;}
		if(found)
			break;
		Thread.sleep(500);
		SeleniumWebdriver.LOGGER.warn("\tTries: "+second);
	}
	if(counter==5) {
		MyLogger.resultError("The selector in page: " + page + " was not found!");
		return true;
	}	
	else if ("nok".equals(check)) {
		MyLogger.resultError("The selector was not found!");
		return true;
	}
	else {
		MyLogger.resultInfo("The selector was found!");
		return false;
	}
	}
	
	/**
	 * This method is used to select the number of items per page<br>
	 * <br>
	 * @param items
	 * @param selenium
	 * @param driver
	 * @return true or false<br> 
	 * @throws InterruptedException
	 */
	public boolean selectFromDropDownMenu_ItemsperPage(String items,Selenium selenium,WebDriver driver)
			                                                   throws InterruptedException {
		String check="nok";
		//counter is used in case of element is not found so it will return true in the end
		int counter=0;
		boolean found=false;
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName()+ " to set Items/page: "+items);	
	
		for (int second = 0; second < 5; second++) {
			selenium.windowFocus();
			
		try{
			//The items per page selector is handled by selectFromDropDown
				if (selectFromDropDown("//select[contains(@id,'rowPerPageForGrid')]",items,selenium,driver))
					throw new SeleniumException("The items per page " + items + " were not selected");
				check="ok";
				found = true;					
		}
		catch (Exception e) {counter++;}
		if(found)
			break;
		Thread.sleep(500);
		SeleniumWebdriver.LOGGER.warn("\tTries: "+second);
	}
	if(counter==5){
		MyLogger.resultError("The selected Items/page: " + items + " were not found!");
		return true;
	}	
	else if ("nok".equals(check)) {
		MyLogger.resultError("The selector was not found!");
		return true;
	}
	else {
		MyLogger.resultInfo("The selected Items/page were correctly set!");
		return false;
	}	
	}

}
