/*
 * Clicks page buttons and other elements in a browser test by id, name, value, partial id, XPath
 * or the value of listed buttons, using a Selenium RC session and a WebDriver on the same page.
 * Each click method follows one pattern: focus the window, try to find and click, and on failure
 * sleep 500 ms, log the try number as a warning and try again a fixed number of times. A string
 * flag that starts as "nok" records progress. If the flag is not "ok" after the loop, the method
 * logs through MyLogger.resultError, which also takes a screenshot, and then throws
 * InterruptedException with the same message, so callers see a failure as that exception.
 * getButton_Status is the only method that reads state without clicking or retrying.
 */
package com.Privibex.superscripts;

import com.Privibex.SeleniumPropertiesLibrary;
import com.Privibex.SeleniumWebdriver;
import com.thoughtworks.selenium.Selenium;

import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

/**
 * Holds no state of its own; each method acts on the Selenium session and driver passed to it.
 */
public class Buttons implements SeleniumPropertiesLibrary
{
  /**
   * Returns false whenever it returns normally, because each path that sets failed to true throws
   * right after, so the outcome is carried by the exception. Up to five tries are made, 500 ms
   * apart.
   */
  public boolean clickButton(String buttonID, Selenium selenium, WebDriver driver) throws InterruptedException
  {

    // Moves from "nok" to "found" once the button is present and editable, and to "ok" once a
    // click succeeds; the checks after the loop read this value.
    String check = "nok";
    boolean failed = false, editable = false;

    //test start
    MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for button with id: " + buttonID);

    for (int second = 0; second < 5; second++)
    {
      try
      {
        selenium.windowFocus();
        //first check if we can click it
        editable = selenium.isEditable(buttonID);
        // Both conditions must hold on the same try. A present but disabled button is skipped and
        // retried, and editable stays false for the check after the loop.
        if (selenium.isElementPresent(buttonID) && editable)
        {
          // Set before the WebDriver lookup and click, so an exception between here and the click
          // leaves "found" behind.
          check = "found";
          // highlight the element
          String name = driver.findElement(By.id(buttonID)).getAttribute("value");
          selenium.highlight(buttonID);
          // The click itself goes through WebDriver by id, while the checks and highlight above go
          // through the Selenium session.
          driver.findElement(By.id(buttonID)).click();
          check = "ok";
          MyLogger.resultInfo("The '" + name + "' button was found and clicked!");

          break;
        }
      }
      catch (Exception ex)
      {
        // Any exception in the normal path, for example a locator that cannot be resolved, falls
        // back to a plain Selenium click on the same locator, which skips the editable check.
        try
        {
          selenium.click(buttonID);
          check = "ok";
          MyLogger.resultInfo("The button was found and clicked finally!");

          break;
        }
        catch (Exception e)
        {
          // Only a failed fallback on the fifth try ends the method here; earlier failures fall
          // through to the sleep and the next try.
          if (second == 4)
          {
            //set on true to fail the button
            failed = true;
            //test fail - error
            MyLogger.resultError("The button with id '" + buttonID + "' was not found!");
            throw new InterruptedException("The button with id '" + buttonID + "' was not found!");
          }
        }
      }
      // Reached only when this try did not click, because a successful try breaks out before
      // sleeping.
      Thread.sleep(500);
      SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
    }
    // Checked first, so a button that stayed present but never editable is reported as disabled
    // rather than not found. Example: present on all five tries with isEditable false leaves check
    // "nok" and editable false, and this branch throws.
    if (!editable && !"ok".equals(check))
    {
      //test fail - error
      failed = true;
      MyLogger.resultError("The button with id '" + buttonID + "' was found disabled!");
      throw new InterruptedException("The button with id '" + buttonID + "' was found disabled!");
    }

    //the button was found but not clicked
    if ("found".equals(check))
    {
      //test fail - error
      failed = true;
      // Reached when some try got as far as "found", no later try clicked, and the last editable
      // reading was true.
      MyLogger.resultError("The button with id: " + buttonID + " was found but was not clicked!");
      throw new InterruptedException("The button with id: " + buttonID + " was found but was not clicked!");
    }


    // Left as "nok" when no try saw the button both present and editable while the last editable
    // reading was true.
    if ("nok".equals(check))
    {
      //test fail - error
      failed = true;
      MyLogger.resultError("The button with id '" + buttonID + "' was not found!");
      throw new InterruptedException("The button with id '" + buttonID + "' was not found!");
    }

    return failed;

  }
  
  /**
   * Same retry scheme as clickButton but without the editable check and without a fallback click.
   * Only NoSuchElementException is caught, so any other Selenium or WebDriver error ends the
   * method at once.
   */
  public void clickElement(String elementId, Selenium selenium, WebDriver driver) throws InterruptedException
  {

    String check = "nok";


    //test start
    MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for element with id: " + elementId);

    for (int second = 0; second < 5; second++)
    {
      try
      {
        selenium.windowFocus();
        //first check if we can click it
        if (selenium.isElementPresent(elementId))
        { 
          selenium.highlight(elementId);        
          driver.findElement(By.id(elementId)).click();
          check = "ok";
          MyLogger.resultInfo("The element with id " + elementId + " was found and clicked!");

          break;
        }
      }
      catch (NoSuchElementException ex)
      {
      }
      Thread.sleep(500);
      SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
    }

    if ("nok".equals(check))
    {
      //test fail - error
      MyLogger.resultError("The element with id: " + elementId + " was not found!");
      throw new InterruptedException("The element with id: " + elementId + " was not found!");
    }

  }

  /**
   * Looks the button up by its name attribute through WebDriver; findElement throws when nothing
   * matches, and the catch turns that into another try.
   */
  public void clickButton_byName(String buttonName, Selenium selenium, WebDriver driver) throws InterruptedException
  {

    MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for button with name: " + buttonName);

    String check = "nok";

    for (int second = 0; second < 5; second++)
    {
      try
      {
        selenium.windowFocus();

        WebElement element = driver.findElement(By.name(buttonName));
        if (!element.equals(null))
        {
          element.click();
          check = "ok";
          MyLogger.resultInfo("The " + buttonName + " button was found and clicked!");

          break;
        }
      }
      catch (Exception ex)
      {
      }
      SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
      Thread.sleep(500);
    }

    if ("nok".equals(check))
    {
      //test fail - error
      MyLogger.resultError("The " + buttonName + " was not found!");
      throw new InterruptedException("The " + buttonName + " was not found!");
    }

  }

  public void clickButton_byValue(String buttonValue, Selenium selenium, WebDriver driver) throws InterruptedException
  {

    //test start
    MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for button with value: " + buttonValue);

    String check = "nok";
    for (int second = 0; second < 5; second++)
    {
      try
      {
        selenium.windowFocus();
        //first check if we can click it

        if (selenium.isElementPresent("//input[@value='" + buttonValue + "']") && selenium.isEditable("//input[@value='" + buttonValue + "']"))
        {
          // highlight the element
          selenium.highlight("//input[@value='" + buttonValue + "']");
          // Here the click goes through the Selenium session, not WebDriver.
          selenium.click("//input[@value='" + buttonValue + "']");
          check = "ok";
          MyLogger.resultInfo("The " + buttonValue + " button was found and clicked!");

          break;
        }
      }
      catch (Exception ex)
      {
        // retry on failure
      }

      Thread.sleep(500);
      SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
    }

    if ("nok".equals(check))
    {
      //test fail - error
      MyLogger.resultError("The button with value: " + buttonValue + " was not found!");
      throw new InterruptedException("The button with value: " + buttonValue + " was not found!");
    }

  }

  /**
   * On each try, scans every submit input and clicks the first visible one whose id contains ID,
   * ignoring case; for example ID "save" matches id "btnSaveOrder". Inputs without an id are
   * skipped. The counter starts at 1, so there are four tries, not five.
   */
  public void clickButton_byContainID(String ID, Selenium selenium, WebDriver driver) throws InterruptedException
  {
    String check = "nok";
    boolean found = false;

    //test start
    MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for button with name: " + ID);

    for (int second = 1; second < 5; second++)
    {

      try
      {
        selenium.windowFocus();
        //get all the submit button
        List<WebElement> elements = driver.findElements(By.xpath("//input[@type='submit']"));
        //loop through them to find the ID that we are looking for
        for (WebElement we : elements)
        {
          String buttonID = we.getAttribute("id");
          //the button contains a id
          if (buttonID != null)
          {
            if (buttonID.toLowerCase().contains(ID.toLowerCase()))
            {
              // The id is passed as a Selenium locator, so visibility is judged by the Selenium
              // session, while the click below uses the WebElement already found.
              if (selenium.isVisible(buttonID))
              {
                // highlight the element
                selenium.highlight(buttonID);
                //get the value of the button
                String name = we.getAttribute("value");
                //click the button
                we.click();
                check = "ok";
                //the button was found, stop the seach!
                found = true;
                MyLogger.resultInfo("The " + name + " button was found and clicked!");
                // Leaves only the scan of inputs; the found flag checked after the try is what
                // stops the retry loop.
                break;
              }
            }
          }
        }
      }
      catch (Exception ex)
      {
        // retry on failure
      }

      if (found)
      {
        break;
      }

      Thread.sleep(500);
      SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
    }

    if ("nok".equals(check))
    {
      //test fail - error
      MyLogger.resultError("The button " + ID + " was not found!");
      throw new InterruptedException("The button " + ID + " was not found!");
    }

  }

  /**
   * Five tries. Success is logged once, after the loop, rather than inside it.
   */
  public void clickButton_ByXpath(String xPath, Selenium selenium, WebDriver driver) throws InterruptedException
  {

    //test start
    MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for xpath : " + xPath);

    String check = "nok";

    for (int second = 0; second < 5; second++)
    {
      // Outside the try, so an error while focusing the window is not retried and ends the method.
      selenium.windowFocus();
      // The Selenium highlight is inside the try, so an exception from it also counts as a failed
      // try, even when WebDriver could have clicked.
      try
      {
        // highlight the element
        selenium.highlight(xPath);
        // click the element with xpath
        driver.findElement(By.xpath(xPath)).click();
        check = "ok";
        break;
      }
      catch (Exception e)
      {
      }
      Thread.sleep(500);
      SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
    }
    if ("ok".equals(check))
    {
      MyLogger.resultInfo("Button with xPath : " + xPath + " was found and clicked!");
    }

    if ("nok".equals(check))
    {
      //test fail - error
      MyLogger.resultError("The button with xPath : " + xPath + " was not found!");
      throw new InterruptedException("The button with xPath : " + xPath + " was not found!");
    }
  }

  /**
   * Compares buttonText with the value attribute of each button the Selenium session lists,
   * exactly and case-sensitively, and clicks the first match. The counter starts at 1, so there
   * are four tries.
   */
  public void clickButton_ByText(String buttonText, Selenium selenium, WebDriver driver) throws InterruptedException
  {

    //test start
    MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for text : " + buttonText);

    String check = "nok";
    boolean found = false;

    for (int second = 1; second < 5; second++)
    {

      try
      {
        selenium.windowFocus();

        //get all buttons
        String allbuttons[] = selenium.getAllButtons();

        // Any exception inside the scan, such as an id WebDriver cannot resolve, ends the whole
        // pass, and the next try starts again from the first button.
        for (int i = 0; i < allbuttons.length; i++)
        {
          //a button without id can not be looked up
          if ("".equals(allbuttons[i]))
            continue;
          //get the value of the button
          String value = driver.findElement(By.id(allbuttons[i])).getAttribute("value");
          // If a button has no value attribute, value is null and this call throws, which ends the
          // pass as described above.
          if (value.equals(buttonText))
          {
            // highlight the element
            selenium.highlight(allbuttons[i]);
            //click the button
            driver.findElement(By.id(allbuttons[i])).click();
            check = "ok";
            //the button was found, stop the seach!
            found = true;
            MyLogger.resultInfo("The " + buttonText + " button was found and clicked!");
            break;
          }
        }
      }
      catch (Exception ex)
      {
        // retry on failure
      }

      if (found)
      {
        break;
      }

      Thread.sleep(500);
      SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
    }

    //test fail - error
    if ("nok".equals(check))
    {
      MyLogger.resultError("The button " + buttonText + " was not found!");
      throw new InterruptedException("The button " + buttonText + " was not found!");
    }

  }

  /**
   * One attempt with no retry and no catch, so a missing element lets the Selenium or WebDriver
   * exception reach the caller. Returns the isEditable reading; the lookup and highlight that
   * follow only feed the log line.
   */
  public boolean getButton_Status(String buttonID, Selenium selenium, WebDriver driver) throws InterruptedException
  {


    boolean editable = false;  


    //test start
    MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for button with id: " + buttonID);


        selenium.windowFocus();
        //first check if we can click it
        editable = selenium.isEditable(buttonID);
        String name = driver.findElement(By.id(buttonID)).getAttribute("value");
        selenium.highlight(buttonID);
        MyLogger.resultInfo("The '" + name + "' button was found " + editable);

    return editable;
  }
}
