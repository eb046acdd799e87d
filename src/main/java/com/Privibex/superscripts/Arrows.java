/*
 * Clicks row action arrows and their menu options in grid tables of a web page, combining the
 * legacy Selenium API (window focus, presence checks) with WebDriver lookups. Most methods locate
 * a target by element id or by the exact visible text of a row. They retry the whole
 * lookup-and-click sequence up to three times, sleeping after each failed try, and throw
 * InterruptedException with a not-found message when every try fails. A separate pair of methods
 * first indexes the action cells of one table into hm and then clicks an entry by its position, so
 * the indexing call must come first.
 */
package com.Privibex.superscripts;

import com.Privibex.SeleniumPropertiesLibrary;
import com.Privibex.SeleniumWebdriver;
import com.thoughtworks.selenium.Selenium;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

public class Arrows implements SeleniumPropertiesLibrary{

    /**
     * Holds the position-keyed action cells of the last indexed table;
     * initiliazeApplicationMenuArrowsHashMap clears and rebuilds it, and clickApplicationMenuArrow
     * reads it.
     */
    public final HashMap<Integer, WebElement> hm = new HashMap<Integer, WebElement>();

    /**
     * arrowID serves both as a legacy Selenium locator for the presence check and as a WebDriver
     * id for the click. Any exception in a try is swallowed and counts as a miss, so a failed
     * click is also retried. Three misses take about three seconds, because the sleep also follows
     * the last try.
     */
    public void clickArrow_byID(String arrowID, Selenium selenium, WebDriver driver) throws InterruptedException {
        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for arrow with id: " + arrowID);
        // check stays "nok" unless a click succeeds, and after the loop it decides whether the
        // method throws.
        String check = "nok";
        for (int second = 0; second < 3; second++) {
            try {
                selenium.windowFocus();
                if (selenium.isElementPresent(arrowID)) {
                    driver.findElement(By.id(arrowID)).click();
                    check = "ok";
                    MyLogger.resultInfo("The arrow with id: " + arrowID + " was  found and clicked!");
                    break;
                }
            } catch (Exception e) {
            }
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
            Thread.sleep(1000);
        }
        if ("nok".equals(check)) {
            MyLogger.resultError("The arrow with id: " + arrowID + " was  not found!");
            throw new InterruptedException("The arrow with id: " + arrowID + " was  not found!");
        }
    }

    //this is useful only for navigation application menu tables- gives you access to arrows inside a specified table
    public void initiliazeApplicationMenuArrowsHashMap(String tableID, Selenium selenium, WebDriver driver) throws InterruptedException {
         // A missing tableID throws straight out of this method, because no retry wraps this
         // lookup.
         WebElement table = driver.findElement(By.id(tableID));
        List<WebElement> columnActionMenusElements = table.findElements(By.className("columnActionMenus"));
        List<WebElement> divElements = new ArrayList<WebElement>();
        // Clearing first means that keys from an earlier table cannot survive into this one.
        hm.clear();
        for (int j=0; j<columnActionMenusElements.size();j++)
        {
            // Keeps only td cells that hold exactly two div descendants; cells with any other
            // count stay out of the map.
            if ("td".equals(columnActionMenusElements.get(j).getTagName())) {
                if (columnActionMenusElements.get(j).findElements(By.tagName("div")).size()==2)
                divElements.add(columnActionMenusElements.get(j));
            }
        }
            // Keys are positions in divElements in document order, so key 0 is the first
            // qualifying cell of the table.
            for (int y=0;y<divElements.size();y++)
            {
                if (!("menuDefault".equals(columnActionMenusElements.get(y).getTagName()))) {
                        hm.put(y, divElements.get(y));
                }
            }


 System.out.println("************HASHMAP SIZE:****************** "+hm.size());
    }

    public void clickApplicationMenuArrow(int hashMapKey) throws InterruptedException {

        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for arrow on position: " + hashMapKey);


        try {

            // An unknown key, or a call made before the map was filled, gives null here; the click
            // then raises NullPointerException, which is reported as InterruptedException.
            WebElement clickableElement = hm.get(hashMapKey);
             clickableElement.click();
        }catch (Exception e)
        {
            MyLogger.resultError("The specified arrow object was  not found!");
            throw new InterruptedException("The specified arrow object was  not found!");
        }
    }

     /**
      * Finds the row by exact text, opens its action arrow, and clicks the menu entry whose td
      * text equals arrowOption. Both values are placed inside single-quoted XPath literals, so a
      * value that contains an apostrophe never matches and ends in the not-found exception.
      */
     public void clickArrowOption_byText(String text, String arrowOption, Selenium selenium, WebDriver driver) throws InterruptedException {

        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for text: " + text +" for arrowOption: "+arrowOption);
        String check = "nok";
        String textElement="";
        for (int second = 0; second < 3; second++) {
            try {
                selenium.windowFocus();
                // Only the tag of the first element with this exact text inside a grid table is
                // used; the XPaths built next search the whole page by tag and text.
                String tag = driver.findElement(By.xpath("//table[@class='grid']//*[text()='"+text+"']")).getTagName();
                if (tag.equals("td"))
                     textElement = "//td[text()='"+text+"']";
                // For a, span or div, the XPath climbs with /.. until it reaches a td, taking at
                // most five extra steps. Example: text in an a inside a span inside a td starts at
                // //a[text()='X']/.. (the span). That is not a td, so it becomes
                // //a[text()='X']/../.. and stops there.
                if ((tag.equals("a")) || (tag.equals("span")) || (tag.equals("div"))) {
                    textElement = "//"+tag+"[text()='"+text+"']/..";
                    for (int i=0; i<5; i++){
                        if (driver.findElement(By.xpath(textElement)).getTagName().equals("td"))
                            break;
                        textElement = textElement+"/..";
                    }
                }

                // The arrow is the div with an onclick attribute in the following
                // columnActionMenus cell; its id is read and then used in a fresh lookup to click
                // it.
                String arrowId = driver.findElement(By.xpath(textElement+"/following-sibling::td[@class='columnActionMenus']/div[@onclick]")).getAttribute("id");
                driver.findElement(By.id(arrowId)).click();
                MyLogger.resultInfo("The arrow for text: " + text + " was  found and clicked!");
                // Replacing window.confirm with a function that returns true makes any confirm
                // dialog raised by the option click accept itself; a script failure is ignored.
                try{
                      ((JavascriptExecutor) driver).executeScript("window.confirm = function(msg){return true;};");
                    } catch (Exception e) {
                    }
                // The option is a td inside the cell's menuDefault div and is looked up only after
                // the arrow has been clicked.
                String xpathArrowOption = textElement+"/following-sibling::td[@class='columnActionMenus']/div[@class='menuDefault']//td[text()='"+arrowOption+"']";
                driver.findElement(By.xpath(xpathArrowOption)).click();
                check = "ok";
                MyLogger.resultInfo("The arrow option:" +arrowOption+ " for text: " + text + " was  found and clicked!");
                break;
            } catch (Exception e) {
            }
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
            // A half-second pause separates the tries and also follows the last one.
            Thread.sleep(500);
        }
        if ("nok".equals(check)) {
            MyLogger.resultError("The arrow option:" +arrowOption+ " for text: " + text + " was  not found!");
            throw new InterruptedException("The arrow option:" +arrowOption+ " for text: " + text + " was  not found!");
        }
    }

     /**
      * Follows the same steps as clickArrowOption_byText but leaves window.confirm alone. Instead,
      * it passes "ok" and the expected message to Core.alert_verifyTextAndHandle after the option
      * click.
      */
     public void clickArrowOption_byText_CheckConfirmationMessage(String text, String arrowOption, String message, Selenium selenium, WebDriver driver) throws InterruptedException {

        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for text: " + text +" for arrowOption: "+arrowOption);
        String check = "nok";
        String textElement="";
        for (int second = 0; second < 3; second++) {
            try {
                selenium.windowFocus();
                String tag = driver.findElement(By.xpath("//table[@class='grid']//*[text()='"+text+"']")).getTagName();
                if (tag.equals("td"))
                     textElement = "//td[text()='"+text+"']";
                if ((tag.equals("a")) || (tag.equals("span")) || (tag.equals("div"))) {
                    textElement = "//"+tag+"[text()='"+text+"']/..";
                    for (int i=0; i<5; i++){
                        if (driver.findElement(By.xpath(textElement)).getTagName().equals("td"))
                            break;
                        textElement = textElement+"/..";
                    }
                }

                String arrowId = driver.findElement(By.xpath(textElement+"/following-sibling::td[@class='columnActionMenus']/div[@onclick]")).getAttribute("id");
                driver.findElement(By.id(arrowId)).click();
                MyLogger.resultInfo("The arrow for text: " + text + " was  found and clicked!");
                String xpathArrowOption = textElement+"/following-sibling::td[@class='columnActionMenus']/div[@class='menuDefault']//td[text()='"+arrowOption+"']";
                driver.findElement(By.xpath(xpathArrowOption)).click();
                Core core = new Core();
                // An exception from this check counts as a failed try, so the whole sequence, from
                // finding the row to clicking the option, runs again.
                core.alert_verifyTextAndHandle("ok", message, driver);
                check = "ok";
                MyLogger.resultInfo("The arrow option:" +arrowOption+ " for text: " + text + " was  found and clicked!");
                break;
            } catch (Exception e) {
            }
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
            Thread.sleep(500);
        }
        if ("nok".equals(check)) {
            MyLogger.resultError("The arrow option:" +arrowOption+ " for text: " + text + " was  not found!");
            throw new InterruptedException("The arrow option:" +arrowOption+ " for text: " + text + " was  not found!");
        }
    }

    /**
     * Only clicks the row's arrow; choosing a menu option is left to a later call such as
     * clickOption_byText.
     */
    public void clickArrow_byText(String text, Selenium selenium, WebDriver driver) throws InterruptedException {

        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for text: " + text);
        String check = "nok";
        String textElement="";
        for (int second = 0; second < 3; second++) {
            try {
                selenium.windowFocus();
                String tag = driver.findElement(By.xpath("//table[@class='grid']//*[text()='"+text+"']")).getTagName();
                if (tag.equals("td"))
                     textElement = "//td[text()='"+text+"']";
                if ((tag.equals("a")) || (tag.equals("span")) || (tag.equals("div"))) {
                    textElement = "//"+tag+"[text()='"+text+"']/..";
                    for (int i=0; i<5; i++){
                        if (driver.findElement(By.xpath(textElement)).getTagName().equals("td"))
                            break;
                        textElement = textElement+"/..";
                    }
                }

                String arrowId = driver.findElement(By.xpath(textElement+"/following-sibling::td[@class='columnActionMenus']/div[@onclick]")).getAttribute("id");
                driver.findElement(By.id(arrowId)).click();
                MyLogger.resultInfo("The arrow for text: " + text + " was  found and clicked!");
                check = "ok";
                break;
            } catch (Exception e) {
            }
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
            Thread.sleep(500);
        }
        if ("nok".equals(check)) {
            MyLogger.resultError("The arrow  for text: " + text + " was  not found!");
            throw new InterruptedException("The arrow  for text: " + text + " was  not found!");
        }
    }

     /**
      * Clicks the option without clicking the arrow first, so it relies on an earlier step such as
      * clickArrow_byText having made the option clickable.
      */
     public void clickOption_byText(String text, String arrowOption, Selenium selenium, WebDriver driver) throws InterruptedException {

        MyLogger.methodPrintTrace(new Exception().getStackTrace()[0].getMethodName() + " for text: " + text +" for arrowOption: "+arrowOption);
        String check = "nok";
        String textElement="";
        for (int second = 0; second < 3; second++) {
            try {
                selenium.windowFocus();
                String tag = driver.findElement(By.xpath("//table[@class='grid']//*[text()='"+text+"']")).getTagName();
                if (tag.equals("td"))
                     textElement = "//td[text()='"+text+"']";
                if ((tag.equals("a")) || (tag.equals("span")) || (tag.equals("div"))) {
                    textElement = "//"+tag+"[text()='"+text+"']/..";
                    for (int i=0; i<5; i++){
                        if (driver.findElement(By.xpath(textElement)).getTagName().equals("td"))
                            break;
                        textElement = textElement+"/..";
                    }
                }

                // Uses the same option XPath as clickArrowOption_byText, built from the row cell
                // found above.
                String xpathArrowOption = textElement+"/following-sibling::td[@class='columnActionMenus']/div[@class='menuDefault']//td[text()='"+arrowOption+"']";
                driver.findElement(By.xpath(xpathArrowOption)).click();
                check = "ok";
                MyLogger.resultInfo("The option:" +arrowOption+ " for text: " + text + " was  found and clicked!");
                break;
            } catch (Exception e) {
            }
            SeleniumWebdriver.LOGGER.warn("\tTries: " + second);
            Thread.sleep(500);
        }
        if ("nok".equals(check)) {
            MyLogger.resultError("The option:" +arrowOption+ " for text: " + text + " was  not found!");
            throw new InterruptedException("The option:" +arrowOption+ " for text: " + text + " was  not found!");
        }
    }

    
}
