/*
 * Clicks links in a browser test by exact link text, by position among links whose id contains a
 * string, or by a substring of their onclick attribute. Each method focuses the window, tries
 * inside a try block, and sleeps 500 ms and logs the try number between tries, with five, three
 * and two tries respectively. A string flag set to "ok" on success decides afterwards between
 * MyLogger.resultInfo and MyLogger.resultError followed by an InterruptedException, which is how
 * callers see a failure.
 */
package com.Privibex.superscripts;

import com.Privibex.SeleniumPropertiesLibrary;
import com.Privibex.SeleniumWebdriver;
import com.thoughtworks.selenium.Selenium;

import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

public class Link implements SeleniumPropertiesLibrary
{
  /** 
   *
   * @param linkText
   * @throws InterruptedException
   */
  public void clickLink_ByLinkText(String linkText, Selenium selenium, WebDriver driver) throws InterruptedException
  {
    MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for link with text equal to: " + linkText);

    String check = "nok";
    for (int second = 0; second < 5; second++)
    {
      // Outside the try, so an error while focusing the window is not retried.
      selenium.windowFocus();

      try
      {
        driver.findElement(By.linkText(linkText)).click();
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
      MyLogger.resultInfo("The link with text equal to: '" + linkText + "' was found and clicked!");
    }

    if ("nok".equals(check))
    {
      //test fail - error
      MyLogger.resultError("The link with text equal to: '" + linkText + "' was not found!");
      throw new InterruptedException("The link with text equal to: '" + linkText + "' was not found!");
    }
  }

  /**
   *
   * @param startingID
   * @param position
   * @throws InterruptedException
   */
  public void clickLink_ByID_ByPosition(String startingID, int position, Selenium selenium, WebDriver driver) throws InterruptedException
  {

    MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for id starting with: " + startingID + " and position/column: " + position);

    int counter = 0;
    String check = "nok";
    for (int second = 0; second < 3; second++)
    {
      selenium.windowFocus();
      try
      {
        //get all links
        String linksID[] = selenium.getAllLinks();
        // Reset on every try so a count from an earlier, incomplete pass does not carry over.
        counter = 0;
        for (int i = 0; i < linksID.length; i++)
        {

          //check if the link contains startingID
          if (linksID[i].indexOf(startingID) > -1)
          {
            //check if this is the matching link at the requested position
            counter++;
            if (counter == position)
            {
              // Clicks through the Selenium session, using the id as the locator.
              selenium.click(linksID[i]);
              check = "ok";
              break;
            }
          }
        }
      }
      catch (Exception e)
      {
      }
      // The inner break leaves only the scan of links; this check is what stops the retry loop.
      if ("ok".equals(check))
      {
        break;
      }
      Thread.sleep(500);
      SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
    }

    if ("ok".equals(check))
    {
      MyLogger.resultInfo("The link with id starting with " + startingID + " and at the column: " + position + " was found and clicked!");
    }

    if ("nok".equals(check))
    {
      //test fail - error
      MyLogger.resultError("The link with id starting with " + startingID + " and at the column: " + position + " was not found!");
      throw new InterruptedException("The link with id starting with " + startingID + " and at the column: " + position + " was not found!");
    }
  }

  /**
   *
   * @param startingID
   * @param onClick
   * @throws InterruptedException
   */
  public void clickLink_ByContainedOnclick(String startingID, String onClick, Selenium selenium, WebDriver driver) throws InterruptedException
  {
    MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for id starting with: " + startingID + " and onclick containing: " + onClick);

    String check = "nok";
    for (int second = 0; second < 2; second++)
    {
      selenium.windowFocus();
      try
      {
        String linkids[] = selenium.getAllLinks();
        for (int i = 0; i < linkids.length; i++)
        {
          if (linkids[i].indexOf(startingID) > -1)
          {
            WebElement linkelement = driver.findElement(By.id(linkids[i]));

            String item = linkelement.getAttribute("onclick");
            if (item != null && item.contains(onClick))
            {
              linkelement.click();
              check = "ok";
              break;
            }
          }
        }
        // Inside the try so a success leaves the retry loop before the sleep; the inner break
        // alone would only end the scan.
        if ("ok".equals(check))
        {
          break;
        }
      }
      catch (Exception e)
      {
      }
      Thread.sleep(500);
      SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
    }

    if ("ok".equals(check))
    {
      MyLogger.resultInfo("The link with id starting with " + startingID + " and with onclick containing: " + onClick + " was found and clicked!");
    }

    if ("nok".equals(check))
    {
      //test fail - error
      MyLogger.resultError("The link with id starting with " + startingID + " and with onclick containing: " + onClick + " was not found!");
      throw new InterruptedException("The link with id starting with " + startingID + " and with onclick containing: " + onClick + " was not found!");
    }
  }
}
