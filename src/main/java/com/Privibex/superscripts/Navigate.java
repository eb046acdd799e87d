package com.Privibex.superscripts;

import com.Privibex.SeleniumPropertiesLibrary;
import com.Privibex.SeleniumWebdriver;
import com.thoughtworks.selenium.Selenium;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

/**
 * All navigation superscripts that are built on the Selenium Webdriver library are here <br>
 */
public class Navigate implements SeleniumPropertiesLibrary{
	
	/**
	 *Helper to go from one link to another <br>
	 *<br>
	 * @param ID
	 * @param selenium
	 * @param driver
	 * @throws InterruptedException if given tab is not found<br>
	 */
	
	public void goToTab_byID(String ID, Selenium selenium,WebDriver driver) 
										                    throws InterruptedException {
		
		// Frame 0 of a fresh stack trace is this method, so the trace names it without a
		// hard-coded string.
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for tabID: " + ID);
		// Stays "nok" unless an attempt reaches the click and page wait, and the check after the
		// loop relies on that.
		String check = "nok";
		
		// Up to five attempts, 100 ms apart. Any exception inside an attempt is swallowed and
		// counts as a miss.
		for (int second = 0; second < 5; second++) {
			try {
				
				selenium.windowFocus();
				
				if (selenium.isElementPresent(ID) == true) {
					String tabName=driver.findElement(By.id(ID)).getAttribute("value");
					
					// Falls back to the id when the value attribute is absent or reads as the text
					// "null". tabName is used only in the log line.
					if (tabName == null || "null".equals(tabName)==true){
						tabName=driver.findElement(By.id(ID)).getAttribute("id");}
					
					selenium.highlight(ID);
					
					selenium.click(ID);
					WaitFor.waitforPageToLoad(SeleniumWebdriver.waitforpagetoload, selenium,driver,0);
					check = "ok";					
					MyLogger.resultInfo("Tab with name " + tabName + " was found!");
					break;
				}				
			} catch (Exception e) {
			}
			
			Thread.sleep(100);
			// Reached only on a miss, since success breaks out. The logged count is zero-based.
			SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
		}

		/**
		 * This block is only executed if the given tab was not found
		 */
		if ("nok".equals(check)) {
			MyLogger.resultError("Tab with id: " + ID + " was not found!" );
			// InterruptedException here means "not found", not that the thread was interrupted.
			throw new InterruptedException("Tab with id: " + ID + " was not found!");
		}
	}	
	
	
	/**
	 * Helper to go from one link to another <br>
	 * <br>
	 * @param xPath
	 * @param selenium
	 * @param driver
	 * @throws InterruptedException
	 */
	
	public static boolean goToTab_byXPath(String xPath, Selenium selenium,WebDriver driver) 
										                   throws InterruptedException {
		
		boolean loaded = false;
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() +" for XPath: " + xPath);
		String check = "nok";
		// Records the last navigation target in shared static state. The path is cleared so only
		// the XPath is set.
		SeleniumWebdriver.lastGoTo_Path=null;
		SeleniumWebdriver.lastGoTo_Xpath=xPath;
		
		for (int second = 0; second < 5; second++) {
			try {
				
				selenium.windowFocus();
				// Highlight and findElement both need the element, so a missing XPath throws here
				// and the attempt is retried.
				selenium.highlight(xPath);
				// The text is read before the click, since the click may load another page.
				String tabName = driver.findElement(By.xpath(xPath)).getText();
				selenium.click(xPath);
				loaded=WaitFor.waitforPageToLoad(SeleniumWebdriver.waitforpagetoload, selenium,driver,0);
				check = "ok";
				MyLogger.resultInfo("Tab with name " + tabName + " was found and clicked by XPath!");
				// This runs inside the try, so an exception here makes the loop click again even
				// though check is already "ok".
				Core.helpLinkHelper(SeleniumWebdriver.checkHelp,driver);				
				break;
				} catch (Exception e) {
			}
			Thread.sleep(100);
			SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
		}

		/**
		 * This block is only executed if the given xPath was not found
		 */
		if ("nok".equals(check)) {
			MyLogger.resultError("Tab with XPath: " + xPath + " was not found!");
			// Refreshes the shared login flag before throwing.
			SeleniumWebdriver.logged=Core.amIloggedToCMP(selenium);
			throw new InterruptedException("Tab with XPath: " + xPath + " was not found!");
		}
		return loaded;
	}
	
	
	/**
	 * Helper to go from one link to another <br>
	 * <br> 
	 * @param Path
	 * @param selenium
	 * @param driver
	 * @throws InterruptedException
	 */
	public static boolean goToMenu(String Path, Selenium selenium,WebDriver driver) 
										                   throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for Path: " + Path);
		boolean loaded=false;
		String check = "nok";
		// This is the mirror of goToTab_byXPath: the path is recorded and the XPath cleared.
		SeleniumWebdriver.lastGoTo_Path=Path;
		SeleniumWebdriver.lastGoTo_Xpath=null;
		String xpath = "";
		

		/**
		 * This is the main loop for 'goToMenu'.
		 * By using the helper 'xpathToBeUsed' it tries to find
		 * the correct xpath and click on it.
		 * In case the @param Path is NOT found it catches the exception
		 */
		for (int second = 0; second < 5; second++) {
			try {
				selenium.windowFocus();
				// The path is resolved again on every attempt, so an entry that appears late is
				// still found. An empty result means no match.
				xpath = xpathToBeUsed(Path, selenium,driver);
				//If xpathToBeUsed was not able to provide a valid xpath then this check will throw an exception
				if (xpath.equals("") || xpath==null){
					throw new Exception ("Cannot find valid xpath");}
				driver.findElement(By.xpath(xpath)).click();
				loaded=WaitFor.waitforPageToLoad(SeleniumWebdriver.waitforpagetoload,selenium,driver,0);
				MyLogger.resultInfo("Path with name '" + Path + "' was found and clicked");
				check = "ok";
				
				// As in goToTab_byXPath, a throw here leads to another click on the next attempt.
				Core.helpLinkHelper(SeleniumWebdriver.checkHelp,driver);
				break;
			} catch (Exception e) {
			}
			Thread.sleep(100);
				SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
			
		}
		
		/**
		 * Check if the @param Path was not found, and throw an exception.
		 */		

		if ("nok".equals(check)) {
			MyLogger.resultError("Path with name '" + Path + "' was not found!");
			SeleniumWebdriver.logged=Core.amIloggedToCMP(selenium);
			throw new InterruptedException("Path with name '" + Path + "' was not found!");
			
		}
		return loaded;
	}
	
	
	
	/**
	 * Using this function,we are able to click parent pages while in child pages in Path  <br>
	 * 
	 * <br>
	 * @param id
	 * @param selenium
	 * @param driver
	 * @throws InterruptedException
	 */
	public static boolean clickTo(String id, Selenium selenium,WebDriver driver)
										        throws InterruptedException {
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " click to id : " + id);
		boolean loaded=false;
		// Records the id and clears the XPath. lastGoTo_Path keeps whatever was set before.
		SeleniumWebdriver.lastGoTo_id=id;
		SeleniumWebdriver.lastGoTo_Xpath=null;
		String check = "nok";
		

		/**
		 * This is the main loop for 'clickTo'.
		 * It tries to click the given @param id.
		 * In case the @param id is NOT found it catches the exception
		 */
		for (int second = 0; second < 5; second++) {
			try {
				selenium.windowFocus();
				selenium.click(id);
				// Marked "ok" as soon as the click succeeds. If the page wait then throws, the
				// next attempt clicks again.
				check = "ok";
				MyLogger.resultInfo("Click to '" + id + "' was found and clicked");
				loaded=WaitFor.waitforPageToLoad(SeleniumWebdriver.waitforpagetoload, selenium,driver,0);
				break;
			} catch (Exception e) {
			}
			Thread.sleep(100);
			SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
			
		}

		/**
		 * Check if the @param id was not found, and throw an exception.
		 */
		if ("nok".equals(check)) {
			MyLogger.resultError("Click to : "+ id +" was not found!");
			SeleniumWebdriver.logged=Core.amIloggedToCMP(selenium);
			throw new InterruptedException("Click to : "+ id +" was not found!");
		}
		return loaded;
	}	
	
		
	
	/**
	 * Helper to check if the given text is present  <br>
	 * <br>
	 * @param desiredText
	 * @param selenium
	 * @return 
	 */
	public boolean navigationTextIsVisible(String desiredText,Selenium selenium)
			                                              throws InterruptedException {
		
		/**
		 * With this check we ensure that the expected text is visible. 
		 * If the text is missing false is returned
		 */
		
		boolean found = false;
		// Two attempts, 100 ms apart. Absence shows only as a false return, with no log or
		// exception.
		for (int second = 0;; second++) {
			if (second >= 2)
				break;

			try {
				selenium.windowFocus();
				if (selenium.isTextPresent(desiredText) == true) {
					found = true;
					break;
				}
			} catch (Exception e) {
			}
			Thread.sleep(100);
		}

		return found;
	}
	
	
	/**
	 * Helper to find the best xPath to be used
	 * 
	 * @param Path
	 * @param selenium
	 * @param driver
	 * @return actualPath
	 */
	public static String xpathToBeUsed(String Path,Selenium selenium,WebDriver driver)
			               throws InterruptedException {
		
		MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName());
		
		String xpathToLocate="";
		
		// Path goes into a double-quoted XPath literal as is, so it must not contain a double
		// quote. text()= matches a whole text node exactly, so "Save" does not match "Save all".
		List <WebElement> parent = driver.findElements(By.xpath("//*[text()=\"" + Path + "\"][@onclick]"));
		List <WebElement> child = driver.findElements(By.xpath("//*[text()=\"" + Path + "\"]/ancestor::div[@onclick]"));
				
		// Each of the first two forms is used only when it matches exactly one element, and zero
		// or several matches fall through. The last form accepts several matches, and findElement
		// later takes the first in document order.
		if (parent.size()==1) {
			
			xpathToLocate="//*[text()=\"" + Path + "\"][@onclick]";
			selenium.mouseOver(xpathToLocate);//There can be a fly out.
		  }
		 else if (child.size()==1) {
			xpathToLocate="//*[text()=\"" + Path + "\"]/ancestor::div[@onclick]";
			selenium.mouseOver(xpathToLocate);//There can be a fly out.
		 	}

		 else if (driver.findElements(By.xpath("//*[text()=\"" + Path + "\"]")).size()>=1){
			xpathToLocate="//*[text()=\"" + Path + "\"]";}
		
		 else {
			 
			 MyLogger.resultError("Could not be found a valid xPath for navigation to:"+Path);
		 }
		
		// Returns "" when nothing matched, and goToMenu treats that as a failed attempt.
		return xpathToLocate;
	}

	
	/**
	 * get_HelperURL<br>
	 * <br>
	 * @param driver
	 * @return helperURL<br>
	 * @throws InterruptedException
	 */
	public static String get_HelperURL(WebDriver driver) throws InterruptedException {
		// executeScript returns the value of the page-global helperUrl. It is null when that
		// variable is null or undefined.
		Object helperURL=((JavascriptExecutor) driver).executeScript("return helperUrl;");
		
    	if (helperURL !=null){
	    	SeleniumWebdriver.LOGGER.debug("\tFound helperURL data: " + helperURL.toString());
    	}
     	else {
	    	SeleniumWebdriver.LOGGER.debug("\tNo helperUrl data was found!");
	    }
		return helperURL.toString();
		
	}

	/**
	 * get URL<br>
	 * <br>
	 * @param driver
	 * @return url<br>
	 * @throws InterruptedException
	 */
	 public static String get_URL(WebDriver driver) throws InterruptedException {
		// Same pattern as get_HelperURL, for the page-global url.
		Object URL=((JavascriptExecutor) driver).executeScript("return url;");
		
    	if (URL !=null){
	    	SeleniumWebdriver.LOGGER.debug("\tFound URL data: " + URL.toString());
    	}
     	else {
	    	SeleniumWebdriver.LOGGER.debug("\tNo URL data was found!");
	    }
		return URL.toString();
		
	} 
	 
	/**
	 * get genericProgressBarId<br>
	 * <br>
	 * @param driver
	 * @return Id<br>
	 * @throws InterruptedException
	 */
	 public static String get_genericProgressBarId(WebDriver driver) throws InterruptedException {
		// Same pattern as get_HelperURL, for the page-global genericProgressBarId.
		Object Id=((JavascriptExecutor) driver).executeScript("return genericProgressBarId;");
		
    	if (Id !=null){
	    	SeleniumWebdriver.LOGGER.debug("\tFound genericProgressBarId: " + Id.toString());
    	}
     	else {
	    	SeleniumWebdriver.LOGGER.debug("\tNo genericProgressBarId was found!");
	    }
		return Id.toString();
		
	} 
}
